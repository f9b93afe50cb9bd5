/*
 * Abstract step that receives three byte arrays and may throw CodecException or IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class TripleByteProcessor
{
    public abstract void process(final byte[] p0, final byte[] p1, final byte[] p2) throws CodecException, IOException;
}
