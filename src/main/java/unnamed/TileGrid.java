/*
 * Combines GridSource and ImageGrid with lookups and counts of FilterBank tiles addressed by two
 * int arguments.
 */
package unnamed;

public interface TileGrid extends GridSource, ImageGrid {
    FilterBank[] getTiles(final int p0, final int p1);
    
    int countTiles(final int p0, final int p1);
    
    FilterBank[] getTilesAt(final int p0, final int p1);
    
    int countTilesAt(final int p0, final int p1);
}
