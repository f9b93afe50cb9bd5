/*
 * Reads tag data from an image input into one tag object that the reader keeps and exposes through
 * getTags. getLength reports that object's length, so it is only meaningful after readFrom.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class BinaryHeaderReader extends StringDecoder2 {
	
	private static final Logger logger;
	private static final String loggerName = BinaryHeaderReader.class.getName();
	static {
		logger = Logger.getLogger(BinaryHeaderReader.loggerName);
	}
	
	private final ImageInfo2 tiffTags = new ImageInfo2();
	
    @Nonnull
	public ImageInfo2 getTags() {
		return tiffTags;
	}
	
	@Override
	public void readFrom(@Nonnull ImageInput reader) throws IOException {
		// The base offset is reset first so the tags are located relative to the start of the
		// input.
		reader.setBaseOffset(0L);
		
		// tags are read from offset 0 in the input's own byte order
		tiffTags.readFrom(reader, 0, reader.getByteOrder());
	}
    
    @Override
    public int getLength() {
    	return tiffTags.getLength();
    }
    
}
