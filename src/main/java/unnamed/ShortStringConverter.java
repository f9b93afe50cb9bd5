/*
 * Converts a Short to a String in decode and a String back to a Short in encode.
 */
package unnamed;

public final class ShortStringConverter extends StringConverter {
   public Object decode(Object value) {
      return Short.toString((Short)value);
   }

   public Object encode(Object value) {
      // Throws NumberFormatException for text outside the short range.
      return Short.parseShort((String)value);
   }
}
