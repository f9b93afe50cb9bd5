package unnamed;

/**
 * Reader set up with the default codec.
 * @see IfdReader
 * @see Codec
 */
public class DefaultSettings extends IfdReader
{
    private static final long SERIAL_VERSION_UID = 5050973459348573495L;
    /**
     * The codec used by the no-argument constructor.
     */
    public static final Codec DEFAULT_FORMAT = Codec.of(Edge.decode(""));

    /**
     * Creates a reader for the default codec.
     */
    public DefaultSettings()
    {
        super(DEFAULT_FORMAT);
    }
}
