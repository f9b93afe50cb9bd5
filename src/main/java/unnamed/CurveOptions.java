package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Which curves the preview chart draws in its colour-curves view: the curve
 * values, the luminance values and the deflicker values, each with a check box.
 */
public class CurveOptions extends JPanel {

    /**
     * The labels are empty. All three curves are shown until a box is cleared.
     */
    private final JCheckBox curveBox = new JCheckBox("", true);
    private final JCheckBox luminanceBox = new JCheckBox("", true);
    private final JCheckBox deflickerBox = new JCheckBox("", true);

    public CurveOptions() {
        // Not opaque, so the chart behind it shows through the panel.
        setOpaque(false);
        add(curveBox);
        add(luminanceBox);
        add(deflickerBox);
    }

    public boolean isCurveShown() {
        return curveBox.isSelected();
    }

    public boolean isLuminanceShown() {
        return luminanceBox.isSelected();
    }

    public boolean isDeflickerShown() {
        return deflickerBox.isSelected();
    }
}
