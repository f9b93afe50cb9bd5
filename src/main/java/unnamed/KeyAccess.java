package unnamed;

/**
 * Tells the constructor of {@link SingletonKey} that the holder calls apart
 * from the private one; it carries nothing.
 */
public final class KeyAccess {

    /**
     * Private, so no instance can be made outside this class.
     */
    private KeyAccess() {
    }
}
