package unnamed;

/**
 * Class {@code CachingResolver} is the implementation of
 * {@link AbstractStore} that looks up entries in a delegate store and
 * copies the entries found into a cache.
 */
public class CachingResolver extends AbstractStore {

    /**
     * The delegate.
     */
    private final AbstractStore delegate;

    /**
     * The cache.
     */
    private AbstractStore cache;

    /**
     * Constructs a default {@code CachingResolver} object.
     *
     * @param delegate the delegate.
     */
    public CachingResolver(AbstractStore delegate) {
        if (delegate == null) {
            throw new NullPointerException(TextException.transformChars(""));
        }
        this.delegate = delegate;
    }

    public AbstractStore getCache() {
        return this.cache;
    }

    @Override
    public Binding2 lookup(String name) {
        // Look up in the delegate
        Binding2 result = this.delegate.lookup(name);

        // Cache result
        if (result != null) {
            if (this.cache == null) {
                this.cache = new ValueStore();
            }
            this.cache.store(name, result);
        }

        return result;
    }

    @Override
    public Binding2 store(String name, Binding2 obj) {
        throw new UnsupportedOperationException(com.drew.lang.Aux.K(""));
    }
}
