package unnamed;

/**
 * A formula token that steers evaluation rather than giving a value.
 */
public abstract class BaseToken {

    /**
     * Nothing in this class assigns it, so getHeaderSize returns 0.
     */
    private byte tokenClass;

    /** The token class added to the token's code when it is written (0: reference) */
    public byte getHeaderSize() {
        return tokenClass;
    }
}
