package unnamed;

import javax.swing.BoundedRangeModel;
import javax.swing.JSlider;

/**
 * The bindable value of a {@link JSlider}: listeners hear of each change of the
 * slider's value, or, for {@code value_IGNORE_ADJUSTING}, only of the changes
 * made once the user lets go of the knob.
 */
public final class SliderBinding extends Observable {
    private final JSlider slider;
    /** The bound property, {@code value} or {@code value_IGNORE_ADJUSTING}. */
    public final String adjustKey;
    private ValueSyncListener listener;
    private int value;

    public SliderBinding(JSlider slider, String property, ViewContext context) {
        super(property);
        this.slider = slider;
        this.adjustKey = this.name;
    }

    public static BoundedRangeModel getModel(SliderBinding binding) {
        return binding.slider.getModel();
    }

    public static int getValue(SliderBinding binding) {
        return binding.value;
    }

    /**
     * Returns the value it stored, so the call can stand in an expression.
     */
    public static int setValue(SliderBinding binding, int value) {
        binding.value = value;
        return value;
    }

    public int getSliderValue() {
        return this.slider.getValue();
    }

    public void valueChanged(Object oldValue, Object newValue) {
        fireChange(oldValue, newValue);
    }

    @Override
    public void onFirstListenerAdded() {
        // Takes the slider's value before listening starts, so the first change has an old value
        // to report.
        this.value = this.slider.getValue();
        this.listener = new ValueSyncListener(this, null);
        this.slider.addChangeListener(this.listener);
        // Listens for a replaced model as well as for value changes.
        this.slider.addPropertyChangeListener("model", this.listener);
    }

    @Override
    public void onLastListenerRemoved() {
        // Detaches the one listener from both places it was added; it is attached only while this
        // binding has listeners.
        this.slider.removeChangeListener(this.listener);
        this.slider.removePropertyChangeListener("model", this.listener);
        this.listener = null;
    }
}
