/*
 * Static entry points for XMP metadata: parsing from a stream, a byte array or a file path, and
 * serializing to a stream, a byte array or a string. Each overload without options passes null
 * options to the fuller method. Every serializer first checks that the metadata is the library's
 * XMPMetaImpl, because the serializer helper takes only that type. The class also keeps a
 * replaceable schema registry and a lazily built engine created under synchronization.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import com.adobe.internal.xmp.impl.XMPMetaImpl;
import com.adobe.internal.xmp.impl.XMPMetaParser;
import com.adobe.internal.xmp.impl.XMPSchemaRegistryImpl;
import com.adobe.internal.xmp.impl.XMPSerializerHelper;
import com.adobe.internal.xmp.options.ParseOptions;
import com.adobe.internal.xmp.options.SerializeOptions;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageFacade {

    /**
     * A shared mutable registry. resetFactory swaps in a new one, and any caller still holding the
     * old reference keeps using it.
     */
    private static XMPSchemaRegistry defaultFactory = new XMPSchemaRegistryImpl();

    /**
     * Built at most once by getEngine. It stays null if construction throws, so the next call
     * tries again.
     */
    private static Shape cachedEngine = null;

    public static void resetFactory() {
        defaultFactory = new XMPSchemaRegistryImpl();
    }

    public static XMPSchemaRegistry getFactory() {
        return defaultFactory;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. A failure is printed to
     * standard output and null is returned.
     */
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

    public static XMPMeta readStream(final InputStream inputStream) throws XMPException
    {
        // Passes null options, as the other overloads without options do.
        return readStreamWithOptions(inputStream, null);
    }
    
    public static XMPMeta readBytes(final byte[] data, final ParseOptions options) throws XMPException
    {
        return XMPMetaParser.parse(data, options);
    }

    public static XMPMeta readStreamWithOptions(final InputStream inputStream, final ParseOptions options
                                                                 ) throws XMPException
    {
        return XMPMetaParser.parse(inputStream, options);
    }

    private static void checkType(final XMPMeta metadata)
    {
        // Any other XMPMeta implementation, or null, is rejected with
        // UnsupportedOperationException before the cast can fail.
        if (!(metadata instanceof XMPMetaImpl)) throw new
            UnsupportedOperationException(StringDecoder.decode(""));
    }
    
    public static void writeStreamWithOptions(final XMPMeta metadata, final OutputStream outputStream, final SerializeOptions options)
        throws XMPException { checkType(metadata); XMPSerializerHelper.serialize((XMPMetaImpl) metadata,
            outputStream, options); 
    }
    
    public static byte[] toBytes(final XMPMeta metadata, final SerializeOptions options) throws XMPException {
        checkType(metadata); return XMPSerializerHelper.serializeToBuffer((XMPMetaImpl) metadata, options);
    }
    
    public static XMPMeta readFile(final String filePath) throws XMPException
    {
        return readFileWithOptions(filePath, null);
    }
    
    public static XMPMeta readBytes(final byte[] data) throws XMPException
    {
        return readBytes(data, null);
    }
    
    public static String toText(final XMPMeta metadata, final SerializeOptions options) throws XMPException {
        checkType(metadata); return XMPSerializerHelper.serializeToString((XMPMetaImpl) metadata,
            options);
    }
    
    /**
     * Returns this program's Metadata type, not an XMPMeta.
     */
    public static Metadata createEmpty() { return new Metadata(); }
    
    public static XMPMeta readFileWithOptions(final String filePath, final ParseOptions options
                                                         ) throws XMPException { return XMPMetaParser.parse
                                                        (filePath, options); }

    public static void writeStream(final XMPMeta metadata, final OutputStream outputStream) throws XMPException
    {
        writeStreamWithOptions(metadata, outputStream, null );
    }

    /**
     * A private constructor, since the class has only static members.
     */
    private ImageFacade() { }
}
