/*
 * Exposes an image's metadata tree, taking the image size from the primary image directory that
 * the header reader supplies. When the first sub-directory, read as a TagTable, carries both tags
 * 136 and 137, the constructor also registers an embedded JPEG sub-image. The sub-image and
 * preferred checks simply ask the ExifMetadata passed in.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifImageHandler extends ImageMetadataTree
{
    private static final long VERSION_ID = 1795868418676854749L;
    
    @Nonnull
    @Override
    public Dimension getDimension() {
        return this.getPrimaryIfd().getImageSize().toDimension();
    }
    
    @CheckForNull
    public TagTable getImageHeader() {
        return (TagTable)this.getFirstSubDirectory();
    }
    
    @Override
    public boolean isSubImage(@Nonnull final ExifMetadata exifMetadata) {
        return exifMetadata.isSubImage();
    }
    
    @CheckForNull
    public ImageFileDirectory getPrimaryIfd() {
        return ((BlockHeaderReader)getHeader()).getPrimaryIfd();
    }
    
    public ExifImageHandler(@Nonnull final IFDReference primaryIFD, @Nonnull final ImageInput iis, @Nonnull final StringDecoder2 stringDecoder2) {
        super(primaryIFD, iis, stringDecoder2);
        final TagTable imageHeader = this.getImageHeader();
        // Both tags must be present. The tag 136 value plus the decoder's base offset, and the tag
        // 137 value, are handed to the wrapper, so 200 with a base of 12 gives 212.
        if (imageHeader != null && imageHeader.hasTag136() && imageHeader.hasTag137()) {
            // The decoder given to the constructor must be a BlockHeaderReader here, or this cast
            // throws ClassCastException.
            final BlockHeaderReader decoder = (BlockHeaderReader)stringDecoder2;
            this.subImages.add(new JpegStreamWrapper(this, iis, imageHeader.getTag136Int() + decoder.getBaseOffset(), imageHeader.getTag137Int()));
        }
    }
    
    @Override
    public boolean isPreferred(@Nonnull final ExifMetadata exifMetadata) {
        return exifMetadata.isPreferred();
    }
}
