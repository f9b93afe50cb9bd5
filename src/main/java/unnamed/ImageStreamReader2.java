package unnamed;

import java.io.EOFException;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * This class extends <code>ImageStreamReader3</code>
 * and reads whole bytes only; bit-level operations are not supported.
 */
public class ImageStreamReader2 extends ImageStreamReader3 {

   // constructors //

   /**
    * Constructs a new ImageStreamReader2 based on the specified
    * parameters.
    * @param stream The stream to read from.
    * @param bufferSize The size of the buffer used to read data from the input
    * stream.
    */
   public ImageStreamReader2(ImageInputStream stream, int bufferSize) {
      this.stream = stream;
      this.buffer = new byte[bufferSize];
      streamOffset = buffer.length;
   }

   // methods //

   @Override
   public void skipBits(int skipBits) {
      if (skipBits % 8 != 0)
         throw new IllegalArgumentException(GoldenSectionMinimizer.decode(""));
      int skipBytes = skipBits / 8;
      streamOffset += skipBytes;
   }

   @Override
   public void setBitBuffer(int bitBuffer) {
      if (bitBuffer != 0)
         throw new UnsupportedOperationException();
   }

   @Override @Nonnull public String toString() {
      return String.format(
              TypeAdapter.decode(""),
              buffer.length);
   }

   @Override
   public void writeBit(boolean bit) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int readBits(int bitsToReads) throws IOException {
      if (bitsToReads != 16)
         throw new IllegalArgumentException(
                 TypeAdapter.decode(""));
      if (streamOffset >= startPosition) { // buffer used up, refill it
         streamOffset = 0; // reset offset to beginning of buffer
         startPosition = stream.read(buffer); // read bytes into the buffer
      }
      if (startPosition - streamOffset < 2) // the stream ends before the two bytes
         throw new EOFException();
      int rtn = (buffer[streamOffset++] & 0x0FF) // stored in left = less sig
              | (buffer[streamOffset++] & 0x0FF) << 8; // stored in right
      return rtn;
   }

   @Override
   public void flushBits() {
      streamOffset = buffer.length; // mark the buffer as used up so the next read refills it
   }
}
