package unnamed;

/**
 * A method bound to its arguments' types, as a {@link ReflectionFactory} finds it.
 */
public interface MethodBinding {
}
