package unnamed;

import com.twelvemonkeys.image.GrayFilter;

/**
 * Immutable pairing of a numeric code with a display name.
 */
public class NamedCode
  implements Coded, Task
{
  public final int code;
  public final String name;
  
  public static NamedCode unknown(int paramInt)
  {
    // Produces a fresh instance named "Unknown" for a code that has no entry.
    return new NamedCode(paramInt, "Unknown");
  }
  
  public NamedCode(int paramInt, String paramString)
  {
    code = paramInt;
    name = paramString;
  }
  
  public String toString()
  {
    // Shows the name followed by the code, wrapped in fixed text.
    return name + CodeFormat.decode("") + code + GrayFilter.K("");
  }
}
