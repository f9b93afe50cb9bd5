/*
 * Builds a RangeMessages reader over an input stream, with a StreamEncoder made either from a try
 * count and trial bytes or from a false flag.
 */
package unnamed;

import java.io.InputStream;

public class StreamReader extends RangeMessages
{


    public StreamReader(final InputStream in, final boolean debug, final int tryCount, final byte[] trial)
    {
        super(in, new StreamEncoder(tryCount,trial), debug);
    }

   


    public StreamReader(final InputStream stream, final boolean debug) 
    {
        super(stream, new StreamEncoder(false),debug);
    }


    public StreamReader(final InputStream in) 
    {
        this(in, false);
    }
}
