package unnamed;

/**
 * <p>Default code specification.</p>
 *
 */
public final class DefaultCodeSpec extends CodeSpec {

    /**
     * Weights.
     */
    public final static short[] WEIGHTS = {153, 51, 102};

    public final static short SIZE = 25;

    /**
     * Label.
     */
    public final static String LABEL = "";

    /**
     * Code.
     */
    public final static short CODE = 61;

    /**
     * Returns the code.
     *
     * @return {@code 61}
     * @see CodeSpec
     */
    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return WEIGHTS;
    }

    @Override
    public String getLabel() {
        return LABEL;
    }
}
