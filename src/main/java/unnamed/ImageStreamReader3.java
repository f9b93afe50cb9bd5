package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

abstract public class ImageStreamReader3
{
   public ImageInputStream stream;
   public int startPosition;
   public int streamOffset;
   public byte[] buffer;
   public int bitBuffer;

   public abstract int readBits(int numBits) throws IOException;

   public void setBitBuffer(int bits) {

       bitBuffer = bits;
    }

   public int getBitBuffer() {

       return bitBuffer;
   }

    public void skipBits(int len) throws IOException {

       readBits(len);
    }

    public long getStreamPosition() throws IOException {

       long currentPosition = stream.getStreamPosition();

       return (currentPosition - startPosition) + streamOffset;
    }

    public abstract void writeBit(final boolean b);

    public abstract void flushBits();

    /**
     * Flushes pending bits and then seeks the underlying stream to the given
     * position.
     *
     * @param position the stream position to seek to.
     *
     * @throws IOException if seeking the stream fails.
     */
    public void seekTo(final long position) throws IOException {

       flushBits();
       stream.seek(position);
   }
}
