package unnamed;

/**
 * An attribute record: a type, the length of its data, then the data; see {@link Record3}.
 */
public abstract class AbstractAttribute extends Record3 {

    /**
     * Subclasses give the data length that is written after the type.
     */
    protected AbstractAttribute() {
    }

    /** The length of the data */
    public abstract int getDataLength();
}
