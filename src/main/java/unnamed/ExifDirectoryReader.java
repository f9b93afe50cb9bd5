/*
 * Metadata tree for an image directory that registers an embedded image reader when its first
 * sub-directory is a readable segment. The constructor passes the location, stream and decoder to
 * the superclass. initReader then reads the offset, length and dimensions from that segment and
 * adds a reader over the same stream to the inherited sub-image list. Sub-image and preferred
 * checks are answered by the directory objects themselves.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifDirectoryReader extends ImageMetadataTree {

	private static final long serialVersionUID = 1795868418676854749L;

	public ExifDirectoryReader(@Nonnull IFDReference location, @Nonnull ImageInput stream,
			@Nonnull StringDecoder2 decoder) {
		super(location, stream, decoder);
	}

	@Override
	public void initReader(@Nonnull ImageInput stream) {
		LazyMetadataSegment item = this.getDirectory();
		if (item.isReadable()) {
			int start = item.getDataOffset();
			int length = item.getLength();
			// Dimensions come as an array, with index 0 as width and index 1 as height.
			int width = item.getDimensions()[0];
			int height = item.getDimensions()[1];
			this.subImages.add(new EmbeddedImageReader(stream, start, length, width, height));
		}

	}

	@CheckForNull
	public LazyMetadataSegment getDirectory() {
		return (LazyMetadataSegment) this.getFirstSubDirectory();
	}

	@Override
	public boolean isSubImage(@Nonnull ExifMetadata directory) {
		return directory.isSubImage();
	}

	@Override
	public boolean isPreferred(@Nonnull ExifMetadata directory) {
		return directory.isPreferred();
	}
}
