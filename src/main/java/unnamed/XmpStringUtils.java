package unnamed;

/**
 * String helpers of the XMP path code: control characters in values, and the
 * name and value of a qualifier selector.
 */
public final class XmpStringUtils {

   private XmpStringUtils() {
   }

   /**
    * Replaces the control characters other than tab, line feed and carriage return by a space.
    */
   public static String cleanString(String value) {
      StringBuffer buffer = new StringBuffer(value);
      for(int i = 0; i < buffer.length(); ++i) {
         char ch = buffer.charAt(i);
         if ((ch <= 0x1F || ch == 0x7F) && ch != '\t' && ch != '\n' && ch != '\r') {
            buffer.setCharAt(i, ' ');
         }
      }
      return buffer.toString();
   }

   /**
    * Splits a selector of the form <code>[name="value"]</code> or <code>[?name="value"]</code>
    * into its name and its value; a doubled quote in the value stands for one quote.
    *
    * @return the name and the value
    */
   public static String[] splitNameAndValue(String selector) {
      int eq = selector.indexOf('=');
      // Skips the opening bracket and an optional '?': [?lang="en"] gives the name lang.
      int pos = selector.charAt(1) == '?' ? 2 : 1;
      String name = selector.substring(pos, eq);
      char quote = selector.charAt(eq + 1);
      // end leaves out the closing quote and bracket; a doubled quote in the value is kept once,
      // so "a""b" gives a"b.
      int end = selector.length() - 2;
      StringBuffer value = new StringBuffer(end - eq);
      for(pos = eq + 2; pos < end; ++pos) {
         char ch = selector.charAt(pos);
         value.append(ch);
         if (ch == quote && pos + 1 < end && selector.charAt(pos + 1) == quote) {
            ++pos;
         }
      }
      return new String[]{name, value.toString()};
   }
}
