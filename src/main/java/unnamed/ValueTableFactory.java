package unnamed;

/**
 * A TileCombiner that can also return the FileEntry at a row and column.
 */
public interface ValueTableFactory
   extends
      TileCombiner {

	public FileEntry entryAt(int row, int column);

}
