/*
 * Factory for predicates over a double. create looks the name up in a static table of codes 0 to
 * 5, parses the value string, and builds one of six comparison classes with that number. The table
 * holds two registrations each for codes 4 and 5.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class ScalarFunction {
  
  private static final int CODE_FOUR = 4;
  private static final int CODE_TWO = 2;
  private static final int CODE_ZERO = 0;
  private static final int CODE_THREE = 3;
  private static final int CODE_FIVE = 5;
  private static final int CODE_ONE = 1;

  public abstract boolean evaluate(double aValue);

  /**
   * Factory method for creating a {@link ScalarFunction}
   * 
   * @param aName the name of the {@link ScalarFunction}
   * @param aValue the value (as a String) of the {@link ScalarFunction}
   * @return a new instance of {@link ScalarFunction}
   */
  public static ScalarFunction create(String aName, String aValue) {
    // The name is checked before the value is parsed, so an unknown name is reported even when the
    // value is malformed. Double.parseDouble throws NumberFormatException for a bad value and
    // NullPointerException for null.
    if(!typeCodes.containsKey(aName)){
      throw new IllegalArgumentException(PixelWriter.decodeString("") + aName);
    }
    int code = typeCodes.get(aName).intValue();
    double value = Double.parseDouble(aValue);
    switch (code) {
    case CODE_ZERO:
      return new EqualToDouble(value);
    case CODE_ONE:
      return new UpperBoundDouble(value);
    case CODE_TWO:
      return new LowerBoundDouble(value);
    case CODE_THREE:
      return new MinimumThreshold(value);
    case CODE_FOUR:
      return new UpperBoundInclusive(value);
    case CODE_FIVE:
      return new MinimumInclusive(value);
    // Reached only if the table held a code outside 0 to 5, and the static block registers no such
    // code.
    default:
      throw new IllegalArgumentException(FormatNames.format((Object)
        "") + code + PixelWriter.decodeString("") + aName +
        FormatNames.format((Object) ""));
    }
  }

  /**
   * Filled once during class initialisation and only read afterwards, by create.
   */
  private static final Map<String, Integer> typeCodes = new HashMap<String, Integer>();
  static {
    typeCodes.put("", 0);
    typeCodes.put(PixelWriter.decodeString(""), 1);
    typeCodes.put("",2);
    typeCodes.put(FormatNames.format((Object) ""),3);
    typeCodes.put(PixelWriter.decodeString(""),4);
    typeCodes.put(FormatNames.format((Object) ""),4);
    typeCodes.put(PixelWriter.decodeString(""),5);
    typeCodes.put(FormatNames.format((Object) ""),5);
    
  }

}
