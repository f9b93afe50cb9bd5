/*
 * Write cursor that copies items into a byte array starting at a fixed offset. After each item it
 * advances by the byte count that item reports.
 */
package unnamed;

public final class OffsetByteCursor implements NodeWriter {
   private final int offset;
   private int position;
   private final byte[] data;

   public int getPosition() {
      return this.position;
   }

   public OffsetByteCursor(byte[] data, int offset) {
      this.data = data;
      this.offset = offset;
      this.position = 0;
   }

   public void writeTo(Item item) {
      // With offset 8 and items reporting 3 and then 5 bytes, they land at 8 and 11, and position
      // ends at 8.
      this.position += item.copyInto(this.offset + this.position, this.data);
   }
}
