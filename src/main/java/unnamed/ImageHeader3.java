/*
 * Holds image header values that cannot be reassigned, and passes the type code to the superclass.
 * The constructor takes depth before height, unlike the field order, so callers must match its
 * parameter sequence. The data and palette arrays are stored by reference, so changes to them stay
 * visible through this object.
 */
package unnamed;

/**
 * <p>Header values describing an image.</p>
 */
public class ImageHeader3 extends IntBox2
{
    public final int width;
    public final int height;
    public final int depth;
    public final int bitsPerSample;
    public final byte colorType;
    public final boolean premultiplied;
    public final boolean progressive;
    public final boolean hasAlpha;
    public final byte compression;
    public final byte[] data;
    public final byte[] palette;

    public ImageHeader3( int type, int width, int depth, int height, int bitsPerSample, byte colorType, boolean premultiplied, boolean progressive, boolean hasAlpha, byte compression, byte[] data, byte[] palette ) {
        super( type );
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.bitsPerSample = bitsPerSample;
        this.colorType = colorType;
        this.premultiplied = premultiplied;
        this.progressive = progressive;
        this.hasAlpha = hasAlpha;
        this.compression = compression;
        this.data = data;
        this.palette = palette;
    }
}
