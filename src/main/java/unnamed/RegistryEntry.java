package unnamed;

/**
 * An entry of the operator table while it is being built.
 */
public final class RegistryEntry {
}
