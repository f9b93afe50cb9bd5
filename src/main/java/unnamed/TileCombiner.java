/*
 * Builds one FileEntry from an array of source entries, using a tile index and tile dimension.
 */
package unnamed;

public interface TileCombiner {
	public FileEntry combine(final FileEntry[] source,final int tileIndex,final int tileDimension);
}
