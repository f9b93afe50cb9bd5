package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RangeSliderTest {

    @Test
    void decimalValuesMapToStepsAndTheEditorsOpenRangeStaysUsable() {
        RangeSlider slider = new RangeSlider(0.0, 0.0, 0.0, 0.001);
        slider.setStepSize(0.01);
        // the number editor starts with the widest range there is
        slider.setMaximumValue(Double.MAX_VALUE);
        slider.setMinimumValue(-Double.MAX_VALUE);
        slider.setDoubleValue(1.234);
        // 1.234 lands on a step of 0.01, so the value read back is 1.23.
        assertEquals(1.23, slider.getDoubleValue(), 1e-9);
        // The maximum divided by a 0.01 step is far beyond an int, so the slider's own maximum
        // stops at Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, slider.getMaximum());

        // a new step keeps the value and the range in decimals
        slider.setMinimumValue(-2);
        slider.setMaximumValue(2);
        slider.setStepSize(1);
        // 1.23 is carried over to the new step of 1 and becomes 1.0, while -2 and 2 stay exact.
        assertEquals(1.0, slider.getDoubleValue(), 1e-9);
        assertEquals(-2, slider.getMinimum());
        assertEquals(2, slider.getMaximum());
    }
}
