package unnamed;

/**
 * Owner of the privileged reflection actions such as {@link FieldAccessibleAction}.
 */
public class ReflectionHelper {
}
