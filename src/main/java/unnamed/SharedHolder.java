/*
 * Holds a single Factory2 created when the class loads; the private constructor blocks instances.
 */
package unnamed;

public class SharedHolder
{
  private static final Factory2 INSTANCE = new Factory2(null);
  
  private SharedHolder() {}
  
  public static Factory2 getInstance() { return INSTANCE; }
}
