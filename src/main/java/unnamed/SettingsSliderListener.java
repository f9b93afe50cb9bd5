package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ChangeListener that copies the slider values into the settings and repaints.
 *
 */
public class SettingsSliderListener implements ChangeListener
{

    public final ControlPanel panel;
    /** Creates a new instance of SettingsSliderListener */
    public SettingsSliderListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        panel.updateTooltips();
        panel.owner.sliderSettings.mainRatio = ((double) panel.mainSlider.getValue()) / 100.0;
        panel.owner.sliderSettings.secondValue = panel.secondSlider.getValue();
        panel.owner.sliderSettings.thirdValue = panel.thirdSlider.getValue();
        panel.swatch.repaint();
    }
}
