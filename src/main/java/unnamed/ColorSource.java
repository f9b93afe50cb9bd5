package unnamed;

/**
 * Base for functions without operands: the value comes from the position alone.
 */
public abstract class ColorSource implements TileCombiner {

	public final FileEntry combine(FileEntry[] args, int row, int column) {
		// Called with operands, it returns MarkerType2.MEDIUM and never calls getColor.
		if (args.length != 0) {
			return MarkerType2.MEDIUM;
		}
		return getColor(row, column);
	}

	public abstract FileEntry getColor(int row, int column);
}
