package unnamed;

import java.io.InputStream;

public class StreamReader extends RangeMessages
{


    public StreamReader(final InputStream in, final boolean debug, final int tryCount, final byte[] trial)
    {
        super(in, new StreamConfig(tryCount,trial), debug);
    }

   


    public StreamReader(final InputStream stream, final boolean debug) 
    {
        super(stream, new StreamConfig(false),debug);
    }


    public StreamReader(final InputStream in) 
    {
        this(in, false);
    }
}
