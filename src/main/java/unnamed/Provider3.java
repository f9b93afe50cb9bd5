package unnamed;

/**
 * Provides objects; a {@link ChainedProvider} hands on to another one.
 */
public interface Provider3
{
}
