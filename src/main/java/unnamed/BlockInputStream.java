/*
 * Reads a framed stream one block at a time. fillBuffer loads one header-plus-payload block into a
 * reused buffer, and read hands out that block's bytes, header included. verifyBlock passes each
 * block to the RegionFiller, with its starting offset in the output, once the block's last byte
 * has been returned. A single read call never crosses a block boundary, so callers may get fewer
 * bytes than they asked for.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockInputStream 
extends InputStream {
   /**
    * Holds one block: four header bytes, then up to 8224 payload bytes. The next fillBuffer
    * overwrites it, so the decoder must finish with a block before more is read.
    */
   private final byte[] buffer;
   private int position;
   private final DataInputStream input;
   private final RegionFiller decoder;
   private int blockIndex;
   private boolean endOfStream;
   /**
    * Counts every byte returned so far, header bytes included, across all blocks.
    */
   private int bytesRead;
   private int blockEnd;
   
   private void verifyBlock() {
      if (position != blockEnd) {
         return;
      }

      int size = blockEnd - 4;
      int expected = ByteUtil.toInt(this.buffer, 0);
      // Once the last byte is consumed, bytesRead minus blockEnd is where this block began. For
      // example, a first block with a 100-byte payload has blockEnd 104, so the second block's
      // location is 104.
      int location = this.bytesRead - this.blockEnd;

      this.decoder.fillRegion(location, blockIndex, expected, size, this.buffer);
   }

   public int read()
   throws IOException {
      if (position >= blockEnd) {
         fillBuffer();
      }

      if (position >= blockEnd) {
         return -1;
      }

      int byteValue = buffer[position] & 0xFF;

      position++;
      bytesRead++;
      verifyBlock();

      return byteValue;
   }

   public int read(byte[] b, int off, int len) throws IOException {
      if (position >= blockEnd) {
         fillBuffer();
      }
      if (position >= blockEnd) {
         return -1;
      }
      int available = blockEnd - position;
      int count = len;
      if (len > available) {
         count = available;
         System.err.println(com.drew.imaging.webp.nUl.K(""));
      }
      System.arraycopy(buffer, position, b, off, count);

      position += count;
      bytesRead += count;
      verifyBlock();
      return count;
   }

   public void close() throws IOException {
      input.close();
   }

   private void fillBuffer() throws IOException {
      if (endOfStream) {
         return;
      }

      int marker = input.read();

      if (marker == -1) {
         endOfStream = true;
         return;
      }

      this.buffer[0] = (byte) marker;
      input.readFully(this.buffer, 1, 3);

      int flushLength = ByteUtil.toInt(this.buffer, 2);
      // The payload must fit after the four header bytes, so lengths from 0 to 8224 are accepted.
      if (flushLength < 0 || flushLength > this.buffer.length - 4) {
         throw new IOException("Invalid block length: " + flushLength);
      }
      input.readFully(this.buffer, 4, flushLength);

      position = 0;
      blockEnd = (4 + flushLength);
      blockIndex++;
   }

   public int available() throws IOException {
      return blockEnd - position + input.available();
   }

   public BlockInputStream(final InputStream input, final RegionFiller decoder) {
      this.input = new DataInputStream(input);
      this.decoder = decoder;
      this.buffer = new byte[8228];

      blockIndex = 0;
      bytesRead = 0;
      blockEnd = 0;
      position = 0;
   }
}
