package unnamed;

/**
 * A function without operands that gives a new random number from 0 (included)
 * to 1 (excluded) at each call.
 */
public final class RandomValueProvider extends DefaultValueProvider {

	public FileEntry createDefault(int row, int column) {
		// Row and column are ignored; every call draws a new value.
		return new ConstantExpression(Math.random());
	}
}
