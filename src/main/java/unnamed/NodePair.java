/*
 * Immutable pair of two Node2 values with a formatted toString, plus a static routine that XORs
 * the characters of a string.
 */
package unnamed;

public class NodePair {
   private final Node2 key;
   private final Node2 value;

   public Node2 getValue() {
      return this.value;
   }

   /**
    * Walks from the last character to the first, XORing the last with firstKey, the one before
    * with secondKey, and alternating. The output has the same length as the input, an empty input
    * returns an empty string at once, and a non-String argument throws ClassCastException.
    */
   public static String unscramble(Object encoded) {
      String text = (String)encoded;
      encoded = text;
      int index = text.length();
      char[] chars = new char[index];
      int secondKey = (3 ^ 5) << 3 ^ 4;
      --index;
      int firstKey = 5 << 3 ^ (3 ^ 5);

      while(true) {
         while(true) {
            if (index < 0) {
               return new String(chars);
            }

            int current = index--;
            chars[current] = (char)(((String)encoded).charAt(current) ^ firstKey);
            if (index < 0) {
               return new String(chars);
            }

            int following = index--;
            chars[following] = (char)(((String)encoded).charAt(following) ^ secondKey);
         }
      }
   }

   public Node2 getKey() {
      return this.key;
   }

   public String toString() {
      // Formats key then value with a pattern returned by IntBox.unscramble.
      return String.format(IntBox.unscramble(""), this.getKey(), this.getValue());
   }

   public NodePair(Node2 k, Node2 v) {
      this.key = k;
      this.value = v;
   }
}
