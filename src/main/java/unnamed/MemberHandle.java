package unnamed;

/**
 * A handle on a field or property of a class, as a {@link ReflectionFactory} finds it.
 */
public interface MemberHandle {
}
