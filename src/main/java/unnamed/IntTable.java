package unnamed;

/**
 * Integer lookup backed by an array that is held by reference, so later changes made by the caller
 * to that array show through.
 */
public class IntTable
  extends IntLookup
{
  private final int[] values;
  
  public IntTable(int[] paramArrayOfInt)
  {
    values = paramArrayOfInt;
  }
  
  public int indexOf(int paramInt)
  {
    // Linear scan that returns the index of the first match, or -1 when the value is absent. A
    // duplicate value therefore reports its earliest position.
    return find(values, paramInt);
  }
  
  private int find(int[] paramArrayOfInt, int paramInt)
  {
    for (int i = 0; i < paramArrayOfInt.length; i++) {
      if (paramArrayOfInt[i] == paramInt) {
        return i;
      }
    }
    return -1;
  }
  
  public int get(int paramInt)
  {
    // An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
    return values[paramInt];
  }
  
  public void dump()
  {
    for (int i = 0; i < values.length; i++) {
      // Logs each entry's index with its value in decimal and in hex.
      Log.debug(TableFormat.decode("") + i + TableSuffix.decode(""), values[i] + TableFormat.decode("") + Integer.toHexString(values[i]) + TableSuffix.decode(""));
    }
  }
  
  public int size()
  {
    return values.length;
  }
}
