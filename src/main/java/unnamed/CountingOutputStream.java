package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Pass-through {@code OutputStream} for counting the number of bytes
 * written to the underlying output.
 */
public final class CountingOutputStream extends OutputStream {

   private final OutputStream os;
   private int n = 0;


   public CountingOutputStream(OutputStream os) {
      this.os = os;
   }

   @Override
   public void write(int b) throws IOException {
      os.write(b);
      ++n;
   }

   @Override
   public void write(byte[] b) throws IOException {
      os.write(b);
      n += b.length;
   }

   @Override
   public void write(byte[] b, int off, int len) throws IOException {
      os.write(b, off, len);
      n += len;
   }

   /**
    * Returns the number of bytes written to the underlying
    * {@code OutputStream}.
    */
   public int getCount() {
      return n;
   }

   // XORs characters from the end, alternating between two keys.
   public static String unscramble(Object encoded) {
      int seed = 5 << 3 ^ 1;
      String text = (String) encoded;
      encoded = text;
      int length = text.length();
      char[] chars = new char[length];
      int oddKey = 4 << 4 ^ (2 ^ 5);
      int pos;
      int next = pos = length - 1;
      int evenKey = 4 << 3 ^ (3 ^ 5);
      for (; next >= 0; next = pos) {
         int index = pos;
         char c = ((String) encoded).charAt(index);
         pos--;
         chars[index] = (char) (c ^ evenKey);
         if (pos < 0) {
            break;
         }
         int otherIndex = pos;
         pos--;
         chars[otherIndex] = (char) (((String) encoded).charAt(otherIndex) ^ oddKey);
      }
      return new String(chars);
   }
}
