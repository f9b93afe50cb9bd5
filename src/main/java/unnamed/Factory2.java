package unnamed;

/**
 * A factory shared through {@link SharedHolder}, optionally backed by a parent factory.
 */
public class Factory2 {
    public final Factory2 parent;

    public Factory2(Factory2 parent) {
        // Null is accepted; no check is made on parent.
        this.parent = parent;
    }
}
