package unnamed;

/**
 * Provides the factories of instances.
 */
public interface FactoryProvider {
}
