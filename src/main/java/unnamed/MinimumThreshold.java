/*
 * Passes a value that is at least the threshold, inclusive: with threshold 2.0, 2.0 passes and
 * 1.99 fails. NaN never passes.
 */
package unnamed;

public final class MinimumThreshold extends DoubleCondition {
	public final double threshold;
	
	public MinimumThreshold(final double minimum) {
		threshold = minimum;
	}
	
	@Override
	public boolean test(final double distance) {
		return distance >= threshold;
	}
}
