package unnamed;

/**
 * A function without operands that gives the truth value true.
 */
public final class TrueResultProvider extends DefaultValueProvider {

	/**
	 * Row and column are ignored; every call gives the same TRUE.
	 */
	public FileEntry createDefault(int row, int column) {
		return BoolValue.TRUE;
	}
}
