/*
 * Record with type code 60 that holds an uninterpreted byte array. The array is written unchanged,
 * its length is the size, and toString shows it as hex text.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceRegistry;

public final class RawBytesSegment extends BinaryRecord {
   private byte[] data;
   public static final short TAG = 60;

   public RawBytesSegment(TokenReader reader) {
      this.data = reader.readBytes();
   }

   @Override
   public int getSize() {
      return this.data.length;
   }

   public byte[] getData() {
      return this.data;
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(ServiceRegistry.K(""));
      sb.append(FileNamer.reverseXorText((Object)"")).append(Hex.byteArrayToString(this.data)).append("\n");
      sb.append(ServiceRegistry.K(""));
      return sb.toString();
   }

   @Override
   public short getTypeCode() {
      return TAG;
   }

   /**
    * Keeps the given array itself, so later changes to it show in getData, write and toString.
    */
   public RawBytesSegment(byte[] data) {
      this.data = data;
   }

   @Override
   public void write(DataWriter writer) {
      writer.write(this.data);
   }

   @Override
   public Object clone() {
      // The clone shares the same byte array as the original.
      return new RawBytesSegment(this.data);
   }

}
