/*
 * Keeps a SliderBinding's stored value in step with its slider. Property-change and Swing change
 * events both copy getSliderValue() into the binding and then report the old and new values
 * through valueChanged. Change events can be held back while the slider model is adjusting.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ValueSyncListener implements ChangeListener, PropertyChangeListener
{
    public final SliderBinding target;

    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        syncValue();
    }

    public void stateChanged(ChangeEvent changeevent)
    {
        // Skips change events while the model is adjusting, until one arrives with adjusting
        // false.
        if(target.adjustKey == "value_IGNORE_ADJUSTING" && SliderBinding.getModel(target).getValueIsAdjusting())
            return;
        else
        {
            syncValue();
            return;
        }
    }

    private ValueSyncListener(SliderBinding sliderbinding)
    {
        super();
        target = sliderbinding;
    }

    private void syncValue()
    {
        // The old value is read before it is overwritten, so valueChanged receives both.
        int i = SliderBinding.getValue(target);
        SliderBinding.setValue(target, target.getSliderValue());
        target.valueChanged(Integer.valueOf(i), Integer.valueOf(SliderBinding.getValue(target)));
    }


	public ValueSyncListener(final SliderBinding sliderbinding, final ViewContext viewcontext) {
		this(sliderbinding);
	}
}
