/*
 * Image metadata tree whose reader setup adds one embedded image. That image is located from the
 * tags of the binary header and sized by the first directory. Sub-image and preferred checks are
 * left to each directory. The reported dimension comes from the header of the image directory.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifEntryList extends ImageMetadataTree {
   private static final long serialVersionUID = 1795868418676854749L;

   @Override
   public void initReader(@Nonnull ImageInput input) {
      ImageInfo2 ifd0 = ((BinaryHeaderReader)getHeader()).getTags();
      ExifMetadata ifd0Directory = this.getFirstDirectory();
      // The embedded image starts 12 bytes past the tags' data offset and spans their data length;
      // its width and height come from the first directory, not from the tags.
      this.subImages.add(new EmbeddedImageReader(input, ifd0.getDataOffset() + 12, ifd0.getDataLength(), ifd0Directory.getWidth(), ifd0Directory.getHeight()));
   }

   @Override
   public boolean isSubImage(@Nonnull ExifMetadata directory) {
      return directory.isSubImage();
   }

   @Nonnull
   public ImageInfo2 getImageDirectory() {
      return ((BinaryHeaderReader)getHeader()).getTags();
   }

   @Override
   @Nonnull
   public Dimension getDimension() {
      TiffHeader tiffHeader = this.getImageDirectory().getHeader();
      return new Dimension(tiffHeader.getWidth(), tiffHeader.getHeight());
   }

   public ExifEntryList(@Nonnull IFDReference primaryIFD, @Nonnull ImageInput iis, @Nonnull StringDecoder2 stringDecoder) {
      super(primaryIFD, iis, stringDecoder);
   }

   @Override
   public boolean isPreferred(@Nonnull ExifMetadata directory) {
      return directory.isPreferred();
   }

   @CheckForNull
   public IFDReference getExifDirectory() {
      // Annotated as possibly null, so callers must check the result.
      return this.getFirstSubDirectory();
   }
}
