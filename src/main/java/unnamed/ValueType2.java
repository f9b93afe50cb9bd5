package unnamed;

/**
 * Value type in which code 0 maps to the shared NONE instance.
 */
public class ValueType2
  extends EnumBase
{
  public static final ValueType2 NONE = new ValueType2(0, "");
  
  public static ValueType2 fromValue(int paramInt)
  {
    if (matchesCode(paramInt, 0)) {
      return NONE;
    }
    // Every other code creates a new instance on each call, so only NONE can be compared by
    // identity.
    return new ValueType2(paramInt, Triple.decode(""));
  }
  
  private ValueType2(int paramInt, String paramString)
  {
    super(paramInt, paramString);
  }
  
  private ValueType2(int[] paramArrayOfInt, String paramString)
  {
    super(paramArrayOfInt, paramString);
  }
}
