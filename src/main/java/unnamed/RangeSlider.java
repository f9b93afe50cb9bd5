package unnamed;

import javax.swing.JSlider;

/**
 * A slider over decimal values: each of its whole-number positions stands for one step of the given size.
 */
public class RangeSlider extends JSlider {

	private double stepSize;

	public RangeSlider(double value, double minimum, double maximum, double stepSize) {
		// The step is set first because every conversion below divides by it.
		this.stepSize = stepSize;
		setMinimumValue(minimum);
		setMaximumValue(maximum);
		setDoubleValue(value);
	}

	public double getStepSize() {
		return stepSize;
	}

	public void setStepSize(double stepSize) {
		// The old ends and value are turned back into decimals with the old step, then placed with
		// the new one. For example, position 20 at step 0.5 is 10, which at step 0.25 becomes
		// position 40.
		double minimum = getMinimum() * this.stepSize;
		double maximum = getMaximum() * this.stepSize;
		double value = getValue() * this.stepSize;
		this.stepSize = stepSize;
		setMinimumValue(minimum);
		setMaximumValue(maximum);
		setDoubleValue(value);
	}

	public Double getDoubleValue() {
		return getValue() * stepSize;
	}

	public void setDoubleValue(double value) {
		setValue(toPosition(value));
	}

	public void setMinimumValue(double minimum) {
		setMinimum(toPosition(minimum));
	}

	public void setMaximumValue(double maximum) {
		setMaximum(toPosition(maximum));
	}

	// the slider position of a value, kept within the range of positions
	private int toPosition(double value) {
		long position = Math.round(value / stepSize);
		// Values beyond the int range are clamped to its ends instead of wrapping.
		return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, position));
	}
}
