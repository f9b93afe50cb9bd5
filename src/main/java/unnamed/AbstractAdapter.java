package unnamed;

/**
 * Base of the image file directories that are read with the tags of the
 * shared default registry.
 */
public abstract class AbstractAdapter extends IfdReader {

    private static final long serialVersionUID = 1L;

    protected AbstractAdapter() {
        // Every subclass shares this one default registry.
        super(DefaultSettings.DEFAULT_FORMAT);
    }
}
