/*
 * An immutable number value whose text label is built on first request and then cached.
 */
package unnamed;

/**
 * A constant number value.
 */
public final class ConstantExpression implements Valued, Labeled2 {

	public static final ConstantExpression ZERO = new ConstantExpression(0);

	private final double value;
	private String label;

	public ConstantExpression(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	public double getNumericValue() {
		return value;
	}

	/**
	 * @return the number as text: whole numbers without a fraction
	 */
	public String getLabel() {
		if (label == null) {
			// Finite whole values below 1e15 in magnitude print without a fraction: 3.0 gives "3",
			// 2.5 gives "2.5", and 1e15 gives "1.0E15". NaN fails the equality test and gives
			// "NaN".
			if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) {
				label = Long.toString((long) value);
			} else {
				label = Double.toString(value);
			}
		}
		return label;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(64);
		sb.append(getClass().getName()).append('[');
		sb.append(getLabel());
		sb.append(']');
		return sb.toString();
	}
}
