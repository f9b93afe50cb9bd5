package unnamed;

/**
 * Provides accessors for a property of the objects of the types it supports.
 */
public interface AccessorFactory {

    /**
     * Whether it can provide an accessor for this property of objects of this type.
     */
    boolean supports(Class<?> type, String propertyName);
}
