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
    public ImageHeader getImageHeader() {
        return (ImageHeader)this.getFirstSubDirectory();
    }
    
    @Override
    public boolean isSubImage(@Nonnull final ExifMetadata exifMetadata) {
        return exifMetadata.isSubImage();
    }
    
    @CheckForNull
    public ImageFileDirectory getPrimaryIfd() {
        return ((TiffDecoder)getHeader()).getPrimaryIfd();
    }
    
    public ExifImageHandler(@Nonnull final IFDReference primaryIFD, @Nonnull final ImageInput iis, @Nonnull final StringDecoder2 stringDecoder2) {
        super(primaryIFD, iis, stringDecoder2);
        final ImageHeader imageHeader = this.getImageHeader();
        if (imageHeader != null && imageHeader.hasDataOffset() && imageHeader.hasDataLength()) {
            final TiffDecoder decoder = (TiffDecoder)stringDecoder2;
            this.subImages.add(new JpegStreamWrapper(this, iis, imageHeader.getDataOffset() + decoder.getBaseOffset(), imageHeader.getDataLength()));
        }
    }
    
    @Override
    public boolean isPreferred(@Nonnull final ExifMetadata exifMetadata) {
        return exifMetadata.isPreferred();
    }
}
