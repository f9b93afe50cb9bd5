/*
 * Contract for an operation that takes a polygon shape and returns a polygon shape.
 */
package unnamed;

public abstract interface ComboPainter
{
  public abstract PolygonShape apply(PolygonShape shape);
}
