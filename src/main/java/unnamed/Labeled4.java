/*
 * Contract for items that expose an integer index and a string label.
 */
package unnamed;

public abstract interface Labeled4
{
  public abstract int getIndex();
  
  public abstract String getLabel();
}
