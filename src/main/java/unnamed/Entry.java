/*
 * Holds references to two byte arrays and writes them to a stream back to back, head first.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Entry extends Record2 {
   public final byte[] head;
   public final byte[] tail;


   public void writeTo(OutputStream out) throws IOException {
      out.write(this.head);
      out.write(this.tail);
   }

   public Entry(byte[] head, byte[] tail) {
      this.head = head;
      this.tail = tail;
   }
}
