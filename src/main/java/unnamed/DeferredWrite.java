/*
 * Holds one pending update: its source, target position, offset and length. apply replays it by
 * passing those values, plus the source's listener, to CompositeFilter.update.
 */
package unnamed;

public class DeferredWrite implements FilterNodeTask
{
    public final int length;
    public final TileCacheManager source;
    public final TilePosition target;
    public final int offset;
    
    public DeferredWrite(final TileCacheManager source, final TilePosition target, final int offset, final int length) {
        super();
        this.source = source;
        this.target = target;
        this.offset = offset;
        this.length = length;
    }
    
    public void apply(final CompositeFilter compositeFilter) {
        compositeFilter.update(this.target, this.offset, this.length, this.source.listener);
    }
}
