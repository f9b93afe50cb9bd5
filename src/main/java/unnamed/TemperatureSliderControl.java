package unnamed;

/**
 * The slider of the white balance temperature, in Kelvin.
 */
public class TemperatureSliderControl extends SliderTextControl {
    public static final int MINIMUM = 2000;
    public static final int MAXIMUM = 50000;
    public static final int DAYLIGHT = 5500;

    public TemperatureSliderControl() {
        super();
        // Both bounds are set before the value, so 5500 lies in the range when it is set. Set
        // earlier, the value could be clamped to the old range.
        this.slider.setMinimum(MINIMUM);
        this.slider.setMaximum(MAXIMUM);
        this.slider.setValue(DAYLIGHT);
    }
}
