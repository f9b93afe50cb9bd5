/*
 * Extends OdeSystem with one count accessor that implementations must provide.
 */
package unnamed;

public abstract interface Countable
  extends OdeSystem
{
  public abstract int getCount();
}
