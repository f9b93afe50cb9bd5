package unnamed;

/**
 * Third power of a number.
 */
public final class CubeFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Keeps the sign: apply(-2) is -8.
		return x * x * x;
	}
}
