package unnamed;

/**
 * Marks a constructor apart from another of the same erased parameter types; never created.
 */
public final class ConstructorTag {

    /**
     * Private and never called in this class, so only the type is used.
     */
    private ConstructorTag() {
    }
}
