package unnamed;

public class DeferredWrite implements FilterTask
{
    public final int length;
    public final TileCacheManager source;
    public final WriteTarget target;
    public final int offset;
    
    public DeferredWrite(final TileCacheManager source, final WriteTarget target, final int offset, final int length) {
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
