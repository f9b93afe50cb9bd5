/*
 * Checks that a ControlSet built from an IconSet gives its actions the set's own icon objects and
 * that two of its names refer to one action. It also checks that the static
 * WindowHolder.setAllEnabled switch turns the window-following controls off and back on. Controls
 * that start disabled, or are disabled one by one, stay unchanged.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.Action;

import org.junit.jupiter.api.Test;

// The actions' names and commands are hidden strings, empty at run time.
class ControlSetTest {

    @Test
    void theControlsCarryTheSetsIconsAndOnlyActiveOnesFollowTheWindow() {
        IconSet icons = new IconSet();
        ControlSet controls = new ControlSet(icons);

        assertSame(icons.gammaIcon, controls.gammaField.getValue(Action.SMALL_ICON));
        assertSame(icons.previewIcon, controls.previewCheck.getValue(Action.SMALL_ICON));
        assertSame(controls.overlayField, controls.overlayAction);
        assertFalse(controls.compressField.isEnabled());

        // setAllEnabled is static and reaches beyond this one ControlSet; the test leaves it set
        // to true when it ends.
        WindowHolder.setAllEnabled(false);
        assertFalse(controls.qualityField.isEnabled());
        assertFalse(controls.previewCheck.isEnabled());
        WindowHolder.setAllEnabled(true);
        assertTrue(controls.qualityField.isEnabled());
        assertTrue(controls.exportAction.isEnabled());
        // controls that the program switches on by itself stay as they are
        assertFalse(controls.compressField.isEnabled());
        assertFalse(controls.rateField.isEnabled());
        // Disabling one control by itself shows that a later setAllEnabled(true) does not turn it
        // back on.
        controls.gammaField.setEnabled(false);
        WindowHolder.setAllEnabled(true);
        assertFalse(controls.gammaField.isEnabled());
    }
}
