package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * To create an output stream that passes the data written to it through a codec, use the following idiom.
 * <code><pre>
 * byte[] data = ... get some data
 * <p>
 * ByteArrayOutputStream compressed= new ByteArrayOutputStream();
 * OutputStream out= new CompressingOutputStream(compressed, new CompressionCodec(false), true);
 * <p>
 * out.write(data);
 * out.close();
 * <p>
 * byte[] compressedData= compressed.toByteArray();
 * </pre></code>
 * <p/>
 * The snippet of code above will write the coded {@code data} to {@code compressed}.
 * It can now be retrieved from the byte array.
 */
public class CompressingOutputStream extends FilterOutputStream {
    private final StreamCodec codec;
    private final boolean blocking;

    public CompressingOutputStream(final OutputStream out, final StreamCodec codec, final boolean blocking) {
        super(out);
        this.codec= codec;
        this.blocking= blocking;
    }
    @Override
	public void write(final int b) throws IOException {
        singleByte[0]= (byte)(b & 0xFF);
        write(singleByte, 0, 1);
    }
    private void drain(final boolean flush) throws IOException {
        final var byteCount = codec.available();
        if (byteCount > 0) {
            final var buf = new byte[byteCount];
            final var kount = codec.read(buf, 0, buf.length);

            if (kount > 0) {
                out.write(buf, 0, kount);
            }
        }
        if (flush)  out.flush();
    }
    @Override
	public void write(final byte[] buf, final int off, final int len) throws IOException {
        if (buf == null) {
            throw new NullPointerException();
        }
        else if (off < 0 || len < 0) {
            throw new IndexOutOfBoundsException();
        }
        else if (off > buf.length || off+len > buf.length) {
            throw new IndexOutOfBoundsException();
        }
        else if (len > 0) {
            if (blocking) codec.writeBlocking(buf, off, len);
            else codec.writeNonBlocking(buf, off, len);
            drain(false);
        }
    }
    @Override
	public void flush() throws IOException {
        drain(true);
    }
    @Override
	public void close() throws IOException {
        if (blocking) codec.writeBlocking(singleByte, 0, -1);
        else codec.writeNonBlocking(singleByte, 0, -1);
        flush();
        out.close();
    }
    private final byte[] singleByte= new byte[1];
}
