/*
 * Empty class with only a no-argument constructor.
 */
package unnamed;

public class Marker3
{
  public Marker3()
  {
  }
}
