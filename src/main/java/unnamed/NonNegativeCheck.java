package unnamed;

/**
 * Function that tests a single integer value for sign.
 */
public final class NonNegativeCheck extends ComparisonFunction {

	@Override
	public boolean test(int argument) {
		return argument >= 0;
	}

}
