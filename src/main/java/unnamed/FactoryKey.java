package unnamed;

/**
 * Tells the constructor of {@link Factory} that the shared holder calls apart
 * from the private one; it carries nothing.
 */
public final class FactoryKey {

    /**
     * Private constructor: only this class can make the token.
     */
    private FactoryKey() {
    }
}
