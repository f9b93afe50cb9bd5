package unnamed;

import com.twelvemonkeys.io.enc.DecoderStream;

public class SentinelValues extends IfdReader
{

    //~ Static/instance initializers ..........................................

public static final Object nilMarker;

    public static final Codec codec;

    public static final Object emptyMarker;

    private static final long serialVersionUID = 1050973459348573495L;

    static
    {
        codec = Codec.create(DecoderStream.K(""));
        nilMarker = codec.define(257, LookupKeys.decode(""));
        emptyMarker = codec.define(258, DecoderStream.K(""));
    }

    //~ Constructors ..........................................................

    /**
     * Creates a {@code SentinelValues} instance for the shared codec.
     */
    public SentinelValues()
    {
        super(codec);
    }

    //~ Methods ...............................................................

    /**
     * Returns the code of the empty marker.
     *
     * @return the code of the empty marker.
     */
    public int getEmptyMarkerCode()
    {
        return getCode(emptyMarker);
    }

    /**
     * Returns the code of the nil marker.
     *
     * @return the code of the nil marker.
     */
    public int getNilMarkerCode()
    {
        return getCode(nilMarker);
    }

    /**
     * Checks the empty marker.
     *
     * @return {@code true} if the empty marker has a value
     */
    public boolean isEmptyMarker()
    {
        return hasValue(emptyMarker);
    }

    /**
     * Checks the nil marker.
     *
     * @return {@code true} if the nil marker has a value
     */
    public boolean isNilMarker()
    {
        return hasValue(nilMarker);
    }
}
