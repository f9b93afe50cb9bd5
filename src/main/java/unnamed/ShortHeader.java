/*
 * Record with tag 140 holding two shorts, height and width. The reading constructor and writeTo
 * both use height-then-width order, which must match for round trips, and getSize reports the 4
 * bytes the two values take.
 */
package unnamed;

public final class ShortHeader extends Record3 {
   public static final short TAG = (short)140;
   private short width;
   private short height;

   public short tagValue() {
      return (short)140;
   }

   public ShortHeader() {
   }

   public short getHeight() {
      return this.height;
   }

   public short getWidth() {
      return this.width;
   }

   public void setWidth(short width) {
      this.width = width;
   }

   public void setHeight(short height) {
      this.height = height;
   }

   public int getSize() {
      return 4;
   }

   public ShortHeader(TokenReader reader) {
      this.height = reader.readShort();
      this.width = reader.readShort();
   }

   public void writeTo(DataWriter out) {
      out.writeShort(this.getHeight());
      out.writeShort(this.getWidth());
   }

   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(RandomPicker2.xorReverse(""));
      // Values are shown in hex after widening to int, so a height of −1 prints as ffffffff.
      buffer.append(GoldenSectionMinimizer.decode(""))
         .append(Integer.toHexString(this.getHeight()))
         .append("\n");
      buffer.append(RandomPicker2.xorReverse(""))
         .append(Integer.toHexString(this.getWidth()))
         .append("\n");
      buffer.append(GoldenSectionMinimizer.decode(""));
      return buffer.toString();
   }
}
