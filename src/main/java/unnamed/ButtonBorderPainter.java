/*
 * Declares painting with an int argument onto either an AlternateModel or an Accumulator.
 */
package unnamed;

public abstract interface ButtonBorderPainter
{
  public abstract void paint(AlternateModel paramAlternateModel, int paramInt);
  
  public abstract void paint(Accumulator paramAccumulator, int paramInt);
}
