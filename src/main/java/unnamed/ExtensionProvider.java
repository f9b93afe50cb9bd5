package unnamed;

/**
 * A service that adds bindable properties to classes that lack them, e.g. the
 * selected item of a combo box. {@link ExtensionRegistry} finds the providers
 * and asks them.
 */
public interface ExtensionProvider {

    /** Whether this provider adds the property to objects of the given class. */
    boolean matchesProperty(Class<?> type, String property);

    /** Creates the object that carries the property for the given object. */
    Object provide(Object source, String property);

    /** The class of the objects this provider creates for the given class, or null. */
    Class<?> resolveClass(Class<?> type);
}
