/*
 * Provider3 that also hands out a second Provider3 through getDelegate.
 */
package unnamed;

public interface ChainedProvider extends Provider3
{
  Provider3 getDelegate();
}
