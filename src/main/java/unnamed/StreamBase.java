/*
 * Declares a reader of binary primitives: signed and unsigned integers of several widths,
 * floating-point values, byte skipping, and a query for the byte ordering in use; every read may
 * throw EOFException or IOException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public interface StreamBase
{
    long readLong()
        throws EOFException, IOException;

    int skipBytes(int i)
        throws EOFException, IOException;

    int readUnsignedByte()
        throws EOFException, IOException;

    float readFloat()
        throws EOFException, IOException;

    byte readByte()
        throws EOFException, IOException;

    double readDouble()
        throws EOFException, IOException;

    int getByteOrdering();

    short readShort()
        throws EOFException, IOException;

    int readInt()
        throws EOFException, IOException;

    /**
     * Returned as long so the full unsigned 32-bit range fits.
     */
    long readUnsignedInt()
        throws EOFException, IOException;

    int readUnsignedShort()
        throws EOFException, IOException;
}
