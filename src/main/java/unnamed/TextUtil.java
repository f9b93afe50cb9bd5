/*
 * Static helpers for reading a boolean option from a map, undoing a two-key character XOR, and
 * sizing and writing strings through StringUtil3.
 */
package unnamed;

import java.util.Map;

public class TextUtil {
   /**
    * Falls back to the default when the map is null, the key is absent, or the value is not a
    * Boolean.
    */
   public static boolean getBooleanOr(Map m, Object propertyName, boolean defaultValue) {
      boolean val = defaultValue;
      Object prop = m == null ? null : m.get(propertyName);
      if (prop != null && prop instanceof Boolean) {
         val = (Boolean)prop;
      }

      return val;
   }

   // walks the string backwards, alternating between two XOR keys
   public static String xorDecode(Object encoded) {
      int unusedLocal = 4 << 3 ^ 2;
      String s = (String)encoded;
      encoded = s;
      int length = s.length();
      char[] resultArray = new char[length];
      int evenKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
      int index;
      int cursor = index = length - 1;
      int oddKey = (2 ^ 5) << 4 ^ (2 ^ 5);

      // Counting back from the last character, the first, third and so on are XORed with oddKey
      // and those in between with evenKey; for a three-character string, indexes 2 and 0 use
      // oddKey and index 1 uses evenKey.
      for (; cursor >= 0; cursor = index) {
         int current = index;
         char charAt = ((String)encoded).charAt(current);
         --index;
         resultArray[current] = (char)(charAt ^ oddKey);
         if (index < 0) {
            break;
         }

         int previous = index;
         --index;
         resultArray[previous] = (char)(((String)encoded).charAt(previous) ^ evenKey);
      }

      return new String(resultArray);
   }

   /** The bytes {@link #writeString} writes for the text */
   public static int encodedSize(String text) {
      return StringUtil3.sizeOf(text);
   }

   /** The character count, a flags byte and the characters */
   public static void writeString(DataWriter out, String text) {
      StringUtil3.writeString(out, text);
   }
}
