/*
 * Holds an int array and exposes it both as int[] and as a plain Object, so generic DataBlock2
 * code can read and replace it. getDimension always reports 3. Arrays are stored and returned by
 * reference.
 */
package unnamed;

public class IntArrayHolder extends DataBlock2
{
  public int[] values;
  
  public final void setValues(int[] values)
  {
    this.values = values;
  }
  
  public final int getDimension()
  {
    return 3;
  }
  
  public final void setRawValues(Object raw)
  {
    // The cast throws ClassCastException when raw is not an int[]; null passes the cast and is
    // stored.
    this.values = ((int[])raw);
  }
  
  public final Object getRawValues()
  {
    return this.values;
  }
  
  public final int[] getValues()
  {
    return this.values;
  }
  
  public final Object getData()
  {
    return getRawValues();
  }
  
  public final void setData(Object data)
  {
    setRawValues(data);
  }
}
