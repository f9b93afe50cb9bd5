package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Copies the slider's value into the owner's text field on each change: as an int when the step
 * size is exactly 1, otherwise as the double.
 */
public class SliderChangeListener
		  implements ChangeListener {

		  public final NumberCellEditor owner;

		  public SliderChangeListener

		(NumberCellEditor owner) {
		         this.owner = owner;
		}

@Override
public void stateChanged(ChangeEvent e) {
    if (this.owner.slider.getStepSize() == 1f) {
        // The event source must be a RangeSlider. intValue truncates toward zero, so 2.9 becomes
        // 2.
        int ms = ((RangeSlider) e.getSource()).getDoubleValue().intValue();
        this.owner.textField.setValue(ms);

    } else {
        this.owner.textField.setValue(((RangeSlider) e.getSource()).getDoubleValue());

    }

}
}
