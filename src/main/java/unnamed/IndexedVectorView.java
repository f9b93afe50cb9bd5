/*
 * Extends VectorView with access to an ArrayTransform and to a VectorView for each int index.
 */
package unnamed;

public abstract interface IndexedVectorView extends VectorView
{
  public abstract ArrayTransform getData();
  
  public abstract VectorView getRow(int paramInt);
}
