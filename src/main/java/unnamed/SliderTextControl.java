/*
 * Binds a scaled slider and a text field to one photo setting. configure and refresh set the
 * slider bounds from the setting's minimum and maximum. stateChanged mirrors the scaled value into
 * the text field on every change. mouseReleased sends the scaled value to the listener only when
 * the raw slider position differs from the last one sent.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;

import solvazo.photo.PhotoAdjustments;

public class SliderTextControl extends ClickHandler implements ToggleControl
{

    @Override
    public void configure(final String s, final String s2, final PhotoEditPanel photoEditPanel, final int n) {
        super.configure(s, s2, photoEditPanel, n);
        final ScaledSlider scaledSlider = (ScaledSlider)this.getSlider();
        final String type = this.setting.getUnit();
        final double minimum = this.setting.getMinValue();
        final double maximum = this.setting.getMaxValue();
        // A unit matching the first name uses scale 1 with raw integer bounds, and one matching
        // the second uses scale 0.01 with scaled bounds. Any other unit leaves the slider bounds
        // unchanged here. Both bounds are truncated to int first, so 2.9 becomes 2.
        if (type.equalsIgnoreCase(jj2000.j2k.cOn.K(""))) {
            scaledSlider.setScale(1.0);
            scaledSlider.setMaximum((int)maximum);
            scaledSlider.setMinimum((int)minimum);
        }
        if (type.equalsIgnoreCase("")) {
            scaledSlider.setScale(0.01);
            scaledSlider.setScaledMinimum((int)minimum);
            scaledSlider.setScaledMaximum((int)maximum);
        }
    }

    @Override
    public void setValueFrom(final Object o) {
        // Doubles go through the scaled setter and Integers set the raw position. Any other type,
        // including null, is ignored.
        if (o instanceof Double) {
            ((ScaledSlider)this.slider).setScaledValue((double)o);
        }
        else if (o instanceof Integer) {
            this.slider.setValue((int)o);
        }
    }

    public SliderTextControl() {
        // Starts at scale 1 with range -100 to 1000 and value 0 until configure supplies the
        // setting's bounds.
        this.slider = new ScaledSlider();
        ((ScaledSlider)this.slider).setScale(1.0);
        this.slider.setMinimum(-100);
        this.slider.setMaximum(1000);
        this.slider.setValue(0);
    }

    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        final ScaledSlider source = (ScaledSlider)mouseEvent.getSource();
        final double value = ((ScaledSlider)this.slider).getScaledValue();
        // Comparing raw positions means a release without movement sends nothing.
        if (source.getValue() != this.lastValue) {
            this.lastValue = source.getValue();
            this.listener.applyValue(this.setting, value);
        }
    }

    @Override
    public void stateChanged(final ChangeEvent changeEvent) {
        // Change events that arrive before configure has supplied a listener and a setting are
        // ignored.
        if (this.listener == null || this.setting == null) {
            return;
        }
        final double value = ((ScaledSlider)this.slider).getScaledValue();
        final String type = this.setting.getUnit();
        // This unit shows the value truncated, so 12.7 appears as 12; every other unit goes
        // through the shared formatter.
        if (type.equalsIgnoreCase(Messages.decode(""))) {
            this.valueField.setText(new StringBuffer().append("").append((int)value).toString());
        }
        else {
            this.valueField.setText(this.format.format(value));
        }
    }

    @Override
    public void refresh(final PhotoAdjustments photoAdjustments) {
        // Unlike configure, refresh applies the setting's bounds through the scaled setters
        // whatever the unit is.
        super.refresh(photoAdjustments);
        ((ScaledSlider)this.getSlider()).setScaledMinimum((int)this.setting.getMinValue());
        ((ScaledSlider)this.getSlider()).setScaledMaximum((int)this.setting.getMaxValue());
    }
}
