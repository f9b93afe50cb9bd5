/*
 * Serves an embedded JPEG sub-image for an ExifImageHandler, keeping a reference to that host and
 * adding two leading marker bytes before the data reaches the base reader.
 */
package unnamed;

import java.io.InputStream;

public class JpegStreamWrapper extends EmbeddedImageReader
{
    public final ExifImageHandler host;
    
    // Prepends the JPEG start-of-image marker to the stored data
    @Override
    public InputStream openStream(final byte[] array) {
        final byte[] array2 = new byte[array.length + 2];
        // -1 and -40 are the signed byte values of 0xFF and 0xD8, and the given bytes follow from
        // index 2 in the new array.
        array2[0] = -1;
        array2[1] = -40;
        System.arraycopy(array, 0, array2, 2, array.length);
        return super.openStream(array2);
    }
    
    public JpegStreamWrapper(final ExifImageHandler host, final ImageInput imageInput, final int n, final int n2) {
        super(imageInput, n, n2);
        this.host = host;
    }
}
