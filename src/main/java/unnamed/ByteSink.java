package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that counts the bytes it writes and writes integers
 * in a chosen byte order.
 *
 */
public class ByteSink extends OutputStream implements ImageWriterOptions
{
    public ByteSink(final OutputStream out)
    {
        this.out = out;
    }

    public ByteSink(final OutputStream out, final int byteOrder)
    {
        this.byteOrder = byteOrder;
        this.out = out;
    }

    /** Returns the number of bytes written so far. */
    public int getBytesWritten()
    {
        return bytesWritten;
    }

    /** The number of bytes written */
    private int bytesWritten = 0;

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final void setEnabled(final boolean e)
    {
        enabled = e;
    }

    /** Sets the value of {@link #byteOrder} to {@code byteOrder}.   */
    public void setByteOrder(final int byteOrder)
    {
        this.byteOrder = byteOrder;
    }

    /** Returns the value of {@link #byteOrder} field . */
    public int getByteOrder()
    {
        return this.byteOrder;
    }

    public void write(final int byte_) throws IOException
    {
        out.write(byte_);

        ++bytesWritten;
    }

    /**
     * Writes a multi-byte int to the stream
     */
    private final void writeBytesOfLength(final int num, final int bytesList) throws FormatException, IOException
    {
        final byte[] buffer = toBytes(num, bytesList);
        write(buffer);
    }

    private byte[] toBytes(final int num, final int bytesList) {
        byte[] buffer = new byte[bytesList];
        if(this.byteOrder == 0x4D) {
            for (int i = 0; i < bytesList; i++) {
                int highByte = 0xFF & num >> 8 * (bytesList - i - 1);
                buffer[i] = (byte) highByte;
            }
        } else {
            for (int i = 0; i < bytesList; i++) {
                int highByte = 0xFF & num >> 8 * i;
                buffer[i] = (byte) highByte;
            }
        }
        return buffer;
    }

    /**
     * Writes a single integer to the stream using four bytes
     * @param num the value to write.
     */
    public final void writeUInt32(final int num) throws FormatException, IOException
    {
        writeBytesOfLength(num, 4);
    }

    /**
     * Writes a single integer to the stream using
     * three bytes
     *
     * @param num the value to write.
     */
    public final void writeUInt24(final int num) throws FormatException, IOException
    {
        writeBytesOfLength(num, 3);
    }

    /**
     * Writes an int to the stream using four bytes
     *
     * @param num2 the value to write.
     */
    public final void writeInt(final int num2) throws FormatException, IOException
    {
        if(this.byteOrder == 0x4D) {
            write(0xFF & num2 >> 24);
            write(0xFF & num2 >> 16);
            write(0xFF & num2 >> 8);
            write(0xFF & num2);
        } else {
            write(0xFF & num2);
            write(0xFF & num2 >> 8);
            write(0xFF & num2 >> 16);
            write(0xFF & num2 >> 24);
        }
    }

    /**
     * Writes a short to the stream using two bytes
     *
     * @param num the value to write.
     */
    public final void writeUInt16(final int num) throws FormatException, IOException
    {
        if(this.byteOrder == 0x4D) {
            write(0xFF & num >> 8);
            write(0xFF & num);
        } else {
            write(0xFF & num);
            write(0xFF & num >> 8);
        }
    }

    /**
     * Writes a short to the stream using two bytes
     *
     * @param num the value to write.
     */
    public final void writeShortValue(final int num) throws FormatException, IOException
    {
        writeBytesOfLength(num, 2);
    }

    /** Writes all the bytes in the array.
     *
     * @param bs the bytes to write
     * @throws IOException if the underlying stream fails
     */
    public final void writeBytes(final byte[] bs) throws IOException
    {
        out.write(bs, 0, bs.length);

        bytesWritten += bs.length;
    }

    /**
     * Checks two byte order markers against each other and adopts the byte order.
     *
     * @param found  The found value
     * @param required The required value
     * @throws FormatException if the values do not match or the marker is unknown
     */
    public void checkByteOrderMarkers(final int found,
                                            final int required)
            throws FormatException, IOException
    {
        if (found == required) {
            if (found == 0x4D) {
                this.byteOrder = found;
            } else if (found == 0x49) {
                this.byteOrder = found;
            } else {
                throw new FormatException(
                        StringDecoder.decode("") + found);
            }
        } else {
            throw new FormatException(ControlKeys.decode("") +
                    found + StringDecoder.decode("") + required +
                    ControlKeys.decode(""));
        }
    }

    /** The byte order to use whilst writing the output.  0x4D writes the high byte
     * first, any other value the low byte first. */
    private int byteOrder = 0x4D;

    /** if this sink should be emitting bytes. */
    public boolean enabled = false;

    /** The stream to write the bytes to. */
    private final OutputStream out;
}
