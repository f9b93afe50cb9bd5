package unnamed;

/**
 * Creates the beans that a reader context resolves.
 */
public interface BeanFactory {
}
