package unnamed;

import javax.annotation.Nonnull;

/**
 * A holder that hands out what another holder holds; read parameters keep
 * one so that they never share the caller's holder itself.
 */
public class ConverterWrapper extends ContentHolder {

    private static final long serialVersionUID = 1L;

    private final ContentHolder delegate;

    /**
     * Keeps the holder itself, so later changes to it show through this wrapper.
     */
    public ConverterWrapper(@Nonnull final ContentHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nonnull
    public String getName() {
        return delegate.getName();
    }

    @Override
    @Nonnull
    public <T> T get(@Nonnull final Class<T> clazz) throws UnsupportedClassException {
        // Any UnsupportedClassException from the delegate passes through unchanged.
        return delegate.get(clazz);
    }
}
