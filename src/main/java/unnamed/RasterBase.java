/*
 * Dispatches combine by argument count: three arguments go to evaluateRasterDefault, four to
 * evaluateRaster, any other count yields MarkerType2.MEDIUM.
 */
package unnamed;

/**
 * Base for functions of three operands and an optional fourth one.
 */
public abstract class RasterBase implements TileCombiner {

	/**
	 * Final so subclasses implement the two evaluate methods rather than change the dispatch.
	 */
	public final FileEntry combine(FileEntry[] args, int row, int column) {
		switch (args.length) {
			case 3:
				return evaluateRasterDefault(row, column, args[0], args[1], args[2]);
			case 4:
				return evaluateRaster(row, column, args[0], args[1], args[2], args[3]);
			default:
				// Reached for zero to two or five and more arguments; neither abstract method is
				// called.
				return MarkerType2.MEDIUM;
		}
	}

	public abstract FileEntry evaluateRasterDefault(int row, int column, FileEntry arg0, FileEntry arg1, FileEntry arg2);

	public abstract FileEntry evaluateRaster(int row, int column, FileEntry arg0, FileEntry arg1, FileEntry arg2,
			FileEntry arg3);
}
