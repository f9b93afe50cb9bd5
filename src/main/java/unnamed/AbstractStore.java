package unnamed;

/**
 * Maps names to the value expressions bound to them.
 */
public abstract class AbstractStore {
    /** The binding stored under the name, or null. */
    public abstract Binding2 lookup(String name);

    /** Stores a binding under the name and gives back the one it replaces. */
    public abstract Binding2 store(String name, Binding2 binding);
}
