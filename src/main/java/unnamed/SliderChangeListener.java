package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderChangeListener
		  implements ChangeListener {

		  public final SliderPanel owner;

		  public SliderChangeListener

		(SliderPanel owner) {
		         this.owner = owner;
		}

@Override
public void stateChanged(ChangeEvent e) {
    if (this.owner.scale.getFactor() == 1f) {
        int ms = ((ValueSlider) e.getSource()).getDoubleValue().intValue();
        this.owner.valueField.setValue(ms);

    } else {
        this.owner.valueField.setValue(((ValueSlider) e.getSource()).getDoubleValue());

    }

}
}
