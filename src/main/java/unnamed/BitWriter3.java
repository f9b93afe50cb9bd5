/*
 * Packs bits, most significant first, into a growable byte array, and leaves the top bit of any
 * byte that follows a 0xFF byte at zero. The fields byteCount and bitsLeft together mark the write
 * position: byteCount indexes the byte being filled and bitsLeft counts its free low bits.
 * writeBit and writeBits advance that position, getLength and toByteArray read it, and reset
 * rewinds it for reuse.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGQuality;

public class BitWriter3 {
   public static final int INITIAL_SIZE = 32;
   public static final int GROW_SIZE = 16;
   public byte[] buffer = new byte[32];
   public int byteCount;
   /**
    * 8 means the current byte is empty; 7 after a 0xFF byte keeps bit 7 of the next byte at zero.
    */
   public int bitsLeft = 8;

   public final byte[] getBuffer() {
      return this.buffer;
   }

   public byte[] toByteArray(byte[] data) {
      if (data == null) {
         // A partly filled byte counts as one more; when bitsLeft is 7 after a 0xFF byte, the
         // empty next byte is counted too, so the output never ends on 0xFF.
         int length = this.bitsLeft == 8 ? this.byteCount : this.byteCount + 1;
         data = new byte[length];
      }

      System.arraycopy(this.buffer, 0, data, 0, this.bitsLeft == 8 ? this.byteCount : this.byteCount + 1);
      return data;
   }

   public final int getLength() {
      return this.bitsLeft == 8 ? this.byteCount : this.byteCount + 1;
   }

   public final void writeBit(int value) {
      byte[] array = this.buffer;
      int pos = this.byteCount;
      // Expects value 0 or 1; pre-decrementing bitsLeft places it, so the first bit of an empty
      // byte lands at bit 7.
      array[pos] |= (byte)(value << --this.bitsLeft);
      if (this.bitsLeft <= 0) {
         if (this.buffer[this.byteCount] != -1) {
            this.bitsLeft = 8;
         } else {
            this.bitsLeft = 7;
         }

         ++this.byteCount;
         // Growth keeps byteCount a valid index for the next write; the new bytes start at zero,
         // which matters because every write ORs into them.
         if (this.byteCount == this.buffer.length) {
            byte[] old = this.buffer;
            this.buffer = new byte[old.length + 16];
            System.arraycopy(old, 0, this.buffer, 0, old.length);
         }
      }
   }

   public final void writeBits(int value, int count) {
      // Free bits are (length − byteCount)·8 − 8 + bitsLeft; the buffer grows once, by 16 bytes,
      // when they do not exceed count + 2.
      if ((this.buffer.length - this.byteCount << 3) - 8 + this.bitsLeft <= count + 2) {
         byte[] old = this.buffer;
         this.buffer = new byte[old.length + 16];
         System.arraycopy(old, 0, this.buffer, 0, old.length);
      }

      if (count >= this.bitsLeft) {
         count -= this.bitsLeft;
         // The top bits of value fill the rest of the current byte.
         this.buffer[this.byteCount] |= (byte)(value >> count);
         if (this.buffer[this.byteCount] != -1) {
            this.bitsLeft = 8;
         } else {
            this.bitsLeft = 7;
         }

         ++this.byteCount;

         while (count >= this.bitsLeft) {
            count -= this.bitsLeft;
            // The mask clears bit bitsLeft, which for a 7-bit byte keeps its top bit zero; bits
            // above 7 fall off in the byte cast.
            this.buffer[this.byteCount] |= (byte)(value >> count & ~(1 << this.bitsLeft));
            if (this.buffer[this.byteCount] != -1) {
               this.bitsLeft = 8;
            } else {
               this.bitsLeft = 7;
            }

            ++this.byteCount;
         }
      }

      if (count > 0) {
         this.bitsLeft -= count;
         // The remaining low bits go at the top of the free area; for example writeBits(5, 3) on
         // an empty writer sets buffer[0] to 0xA0 and bitsLeft to 5.
         this.buffer[this.byteCount] |= (byte)((value & (1 << count) - 1) << this.bitsLeft);
      }

      if (this.bitsLeft == 0) {
         if (this.buffer[this.byteCount] != -1) {
            this.bitsLeft = 8;
         } else {
            this.bitsLeft = 7;
         }

         ++this.byteCount;
      }
   }

   public void reset() {
      this.byteCount = 0;
      this.bitsLeft = 8;
      jj2000.j2k.util.COn.K(this.buffer, (byte)0);
   }

   public String toString() {
      return ControlKeys.decode("")
         + (this.byteCount * 8 + (8 - this.bitsLeft))
         + JPEGQuality.K("")
         + this.byteCount
         + ControlKeys.decode("")
         + this.bitsLeft;
   }
}
