/*
 * Checks LogarithmicSlider and its LogSliderUI. Standard labels fall at powers of the base inside
 * the range, and starts or bases outside it are refused. Positions on the track are spaced evenly
 * per decade. Painting with fine tick spacing finishes in bounded time.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.Hashtable;
import java.util.TreeSet;
import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LogarithmicSliderTest {

    @BeforeAll
    static void synthLookAndFeel() throws Exception {
        // the slider's UI is a Synth UI: it needs a Synth look and feel
        UIManager.setLookAndFeel(new NimbusLookAndFeel());
    }

    @Test
    void standardLabelsSitAtPowersOfTheBase() {
        // The range is 1 to 5000 and the starting value is 10.
        LogarithmicSlider slider = new LogarithmicSlider(1, 5000, 10);
        // With 10 as the base and a start of 1, labels fall at 1, 10, 100 and 1000, and 10000 is
        // past the maximum of 5000, so the set stops there.
        Hashtable labels = slider.createStandardLabels(10, 1);
        assertEquals(new TreeSet<>(java.util.List.of(1, 10, 100, 1000)), new TreeSet<>(labels.keySet()));
        // Each label is a ThemedLabel that shows its value.
        assertTrue(labels.get(100) instanceof ThemedLabel);
        assertEquals("100", ((ThemedLabel) labels.get(100)).getText());
    }

    @Test
    void labelsOutsideTheRangeAreRefused() {
        // The range is 10 to 1000.
        LogarithmicSlider slider = new LogarithmicSlider(10, 1000, 100);
        // A start of 5000 lies above the maximum of 1000.
        assertThrows(IllegalArgumentException.class, () -> slider.createStandardLabels(10, 5000));
        // A first argument of 0 is refused.
        assertThrows(IllegalArgumentException.class, () -> slider.createStandardLabels(0, 10));
    }

    @Test
    void positionAndValueMapLogarithmically() {
        // The range is 100 to 100000, which is three decades.
        LogarithmicSlider slider = new LogarithmicSlider(100, 100000, 1000);
        // Sizing and layout give the UI a track, so positions can be computed.
        slider.setSize(400, 40);
        slider.doLayout();
        LogSliderUI ui = (LogSliderUI) slider.getUI();
        int x1000 = ui.xPositionForValue(1000);
        int x10000 = ui.xPositionForValue(10000);
        int x100000 = ui.xPositionForValue(100000);
        // Each decade takes the same width on the track, to within 2 pixels.
        assertEquals(x10000 - x1000, x100000 - x10000, 2);
        // drawn inverted, a position is read back from the right end of the track
        slider.setInverted(true);
        // An inverted slider maps the position back to the same value, to within 500.
        assertEquals(10000, ui.valueForXPosition(ui.xPositionForValue(10000)), 500);
    }

    @Test
    void minorTicksPaintWhereTheMajorSpacingIsSmall() {
        // Over three decades, a major spacing of 2 and a minor spacing of 1.
        LogarithmicSlider slider = new LogarithmicSlider(1, 1000, 10);
        slider.setPaintTicks(true);
        slider.setMajorTickSpacing(2);
        slider.setMinorTickSpacing(1);
        slider.setSize(400, 60);
        // An offscreen image stands in for the screen, with the clip covering the whole slider.
        Graphics2D g = new BufferedImage(400, 60, BufferedImage.TYPE_INT_ARGB).createGraphics();
        g.setClip(0, 0, 400, 60);
        // Painting must finish within ten seconds, and the run is cut off if it does not.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> slider.getUI().paint(g, slider));
    }
}
