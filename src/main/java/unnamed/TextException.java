/*
 * A checked exception carrying only a message, plus a static helper that rewrites a string
 * character by character with XOR, keeping its length.
 */
package unnamed;

public class TextException extends Exception {
   // Decodes the string from its end, XOR-ing characters with two alternating keys
   public static String transformChars(Object obj) {
      // The argument must be a String; anything else fails this cast, and null fails at length().
      String origStr = (String)obj;
      obj = origStr;
      int origStrLen = origStr.length();
      char[] output = new char[origStrLen];
      int key2 = 1 << 3 ^ 4;
      int temp = origStrLen - 1;
      int key1 = (3 ^ 5) << 3 ^ (2 ^ 5);
      // Works from the last index down: the last character uses key1, the one before it key2,
      // alternating, so in an odd-length string index 0 also gets key1 and the break ends the loop
      // there.
      while (temp >= 0) {
         int temp1 = temp;
         char ch = ((String)obj).charAt(temp1);
         temp--;
         output[temp1] = (char)(ch ^ key1);
         if (temp < 0) {
            break;
         }

         temp1 = temp--;
         output[temp1] = (char)(((String)obj).charAt(temp1) ^ key2);
      }

      return new String(output);
   }

   public TextException(String message) {
      super(message);
   }
}
