package unnamed;

/**
 * A sequence of length one that always returns the same value.
 */
public final class SingleItemSequence extends FixedSizeList {

	private final FileEntry _v;

	public SingleItemSequence(final FileEntry v) {
		super(1);
		_v = v;
	}

	@Override
	public FileEntry getItem(final int index) {
		return _v;
	}
}
