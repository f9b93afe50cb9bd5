package unnamed;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;

import solvazo.settings.LRTSettings;

/**
 * The deflicker tools of the main window's tool bar: the constant mode and the smoothing slider.
 */
public class DeflickerToolbar extends JPanel {
    private final JCheckBox constantCheckBox = new JCheckBox();
    // the same range as the settings panel's smoothing slider, which follows this one
    private final JSlider slider = new JSlider(0, 50, LRTSettings.SMOOTHING_DEF);

    public DeflickerToolbar() {
        // Tools are aligned left, with two pixels between them and no vertical gap.
        super(new FlowLayout(FlowLayout.LEFT, 2, 0));
        // The constant mode starts from the saved setting, but the slider starts at the default
        // smoothing, not a saved value.
        constantCheckBox.setSelected(LRTSettings.getInstance().deflickerConstant);
        add(constantCheckBox);
        add(slider);
    }

    public JCheckBox getConstantCheckBox() {
        return constantCheckBox;
    }

    public JSlider getSlider() {
        return slider;
    }
}
