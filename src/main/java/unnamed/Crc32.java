/*
 * Computes a table-driven, bit-reflected CRC over byte arrays, using a 256-entry table built on
 * first use. checksum starts from all ones, runs the update and inverts the result, while update,
 * checksumAsLong and invert let a caller chain several arrays and finish once.
 */
package unnamed;

public class Crc32 {
   private boolean tableReady;
   private final long[] crcTable = new long[256];


   private final long updateCrc(long crcValue, byte[] data, int length) {
      long crc = crcValue;
      if(!this.tableReady) {
         this.buildTable();
      }

      for(int n = 0; n < length; ++n) {
         // Only the low 8 bits of the XOR index the table, so sign extension of the byte has no
         // effect; length must not exceed data.length.
         crc = this.crcTable[(int)((crc ^ (long)data[n]) & 255L)] ^ crc >> 8;
      }

      return crc;
   }

   public Crc32() {
      this.tableReady = false;
   }


   private void buildTable() {
      for(int n = 0; n < 256; ++n) {
         long value = (long)n;

         for(int bit = 0; bit < 8; ++bit) {
            if((1L & value) != 0L) {
               // Each of the 8 steps shifts right and XORs in the constant when the bit shifted
               // out was set.
               value = 3988292384L ^ value >> 1;
            } else {
               value >>= 1;
            }
         }

         this.crcTable[n] = value;
      }

      this.tableReady = true;
   }

   public final int checksum(byte[] data, int length) {
      long crc = this.updateCrc(4294967295L, data, length);
      return (int) (4294967295L ^ crc);
   }

   public final long invert(long crc) {
      return 4294967295L ^ crc;
   }

   public final long update(long crc, byte[] data, int length) {
      return this.updateCrc(crc, data, length);
   }

   public final long checksumAsLong(byte[] data, int length) {
      return this.updateCrc(4294967295L, data, length);
   }
}
