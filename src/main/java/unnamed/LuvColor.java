/*
 * Immutable triple of doubles with a labelled text form. It also has a text decoder and a
 * pass-through decode helper.
 */
package unnamed;

public final class LuvColor {
   public final double x;
   public final double y;
   public final double z;

   // Decodes the text from its last character backwards, XOR-ing characters alternately with two keys.
   public static String reverseXorText(Object input) {
      int key = 1 << 3 ^ (2 ^ 5);
      String cipherText = (String)input;
      input = cipherText;
      char[] out = new char[cipherText.length()];
      int secondKey = (3 ^ 5) << 3 ^ 2;
      int idx = cipherText.length() - 1;

      for(int firstKey = (3 ^ 5) << 3 ^ 1; idx >= 0; idx -= 2) {
         out[idx] = (char)(cipherText.charAt(idx) ^ firstKey);
         if (idx < 1) {
            break;
         }

         out[idx - 1] = (char)(cipherText.charAt(idx - 1) ^ secondKey);
      }

      return new String(out);
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      // Each component is preceded by a label string from a decoder call, in x, y, z order.
      sb.append(UniqueList.xorReverse("")).append(this.x).append(StringDecoderC.reverseXorText("")).append(this.y).append(UniqueList.xorReverse("")).append(this.z).append("");
      return sb.toString();
   }

   /**
    * Stores the values as given, with no range checks.
    */
   public LuvColor(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public static String decode(String s) {
      return s;
   }
}
