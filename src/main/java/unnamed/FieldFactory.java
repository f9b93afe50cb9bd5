package unnamed;

import java.io.Serializable;

/**
 * The field of {@link Decimal} numbers: gives its zero and its one.
 */
public class FieldFactory implements ValueProvider<Decimal>, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The one instance that getInstance hands out.
     */
    private static final FieldFactory INSTANCE = new FieldFactory();

    private FieldFactory() {
    }

    public static FieldFactory getInstance() {
        return INSTANCE;
    }

    /** The additive identity. */
    @Override
    public Decimal getPrimary() {
        return Decimal.ZERO;
    }

    /** The multiplicative identity. */
    @Override
    public Decimal getSecondary() {
        return Decimal.ONE;
    }

    /**
     * Deserializing gives back the same single instance, not a new copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
