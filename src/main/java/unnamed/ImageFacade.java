package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public final class ImageFacade {

    private static PropertyRegistry defaultFactory = new DefaultPropertyRegistry();

    private static Shape cachedEngine = null;

    public static void resetFactory() {
        defaultFactory = new DefaultPropertyRegistry();
    }

    public static PropertyRegistry getFactory() {
        return defaultFactory;
    }

    public static synchronized Shape getEngine() {
        if (cachedEngine == null) {
            try {
                int count = 5;
                int step = 1;
                int start = 0;
                int limit = 3;
                boolean done = false;
                com.drew.lang.nUl.K("");
                cachedEngine = new DefaultConfig();
            } catch (final Throwable t) {
                System.out.println(t);
            }
        }
        return cachedEngine;
    }

    public static Metadata readStream(final InputStream inputStream) throws ErrorCodeException2
    {
        return readStreamWithOptions(inputStream, null);
    }
    
    public static Metadata readBytes(final byte[] data, final ParseOptions options) throws ErrorCodeException2
    {
        return MetadataParser.parse(data, options);
    }

    public static Metadata readStreamWithOptions(final InputStream inputStream, final ParseOptions options
                                                                 ) throws ErrorCodeException2
    {
        return MetadataParser.parse(inputStream, options);
    }

    private static void checkType(final Metadata metadata)
    {
        if (!(metadata instanceof MetadataImpl)) throw new
            UnsupportedOperationException(StringDecoder.decode(""));
    }
    
    public static void writeStreamWithOptions(final Metadata metadata, final OutputStream outputStream, final SerializeOptions options)
        throws ErrorCodeException2 { checkType(metadata); MetadataSerializer.serialize((MetadataImpl) metadata,
            outputStream, options); 
    }
    
    public static byte[] toBytes(final Metadata metadata, final SerializeOptions options) throws ErrorCodeException2 {
        checkType(metadata); return MetadataSerializer.serializeToBytes((MetadataImpl) metadata, options);
    }
    
    public static Metadata readFile(final String filePath) throws ErrorCodeException2
    {
        return readFileWithOptions(filePath, null);
    }
    
    public static Metadata readBytes(final byte[] data) throws ErrorCodeException2
    {
        return readBytes(data, null);
    }
    
    public static String toText(final Metadata metadata, final SerializeOptions options) throws ErrorCodeException2 {
        checkType(metadata); return MetadataSerializer.serializeToString((MetadataImpl) metadata,
            options);
    }
    
    public static Metadata createEmpty() { return new MetadataImpl(); }
    
    public static Metadata readFileWithOptions(final String filePath, final ParseOptions options
                                                         ) throws ErrorCodeException2 { return MetadataParser.parse
                                                        (filePath, options); }

    public static void writeStream(final Metadata metadata, final OutputStream outputStream) throws ErrorCodeException2
    {
        writeStreamWithOptions(metadata, outputStream, null );
    }

    private ImageFacade() { }
}
