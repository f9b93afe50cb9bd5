package unnamed;

public abstract interface Countable
  extends VectorFunction
{
  public abstract int getCount();
}
