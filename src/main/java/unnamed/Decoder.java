/*
 * A Converter whose convert may throw DecodeException2; the static decode returns its argument
 * unchanged.
 */
package unnamed;

public interface Decoder extends Converter {
   String convert(String text) throws DecodeException2;

   public static String decode(String s) {
      return s;
   }
}
