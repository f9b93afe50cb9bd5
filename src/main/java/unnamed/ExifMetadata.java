package unnamed;

import java.awt.color.ICC_Profile;
import java.io.IOException;

public class ExifMetadata extends ExifTags {

	private static final String className = ExifMetadata.class.getName();
    private static final Logger log = Logger.getLogger(className);

	private static final long VERSION_ID = -4451964246159369585L;

	public static final String EXIF_KEY = "EXIF";
	public static final String INTEROPERABILITY_KEY = "INTEROPERABILITY";
	public static final String GPS_KEY = "GPS";
	public static final String MAKER_NOTE_KEY = "MakerNote";

     public int getSize() {
        return computeSize();
     }

    /** 
	 * Writes a child chain at each child offset of this entry.
	 * 
	 * @param output target to write to
	 * @throws IOException failed to write
	 */
	public void writeChildren(final ImageInput output) throws IOException {
		int[] offsets = getChildOffsets();
		if (offsets != null) {
			for (int index = 0; index < offsets.length; index++) {
				log.traceAt(EnterMessages.text(""), index);
				ExifMetadata child = new ExifMetadata();
				prepareChild(child);
				child.writeChain(output, offsets[index]);
				log.traceAt(ExitMessages.text(""), index);
			}
		}
	}

	public ICC_Profile getIccProfile() {
		return toIccProfile(getIccBytes());
	}

	public ICC_Profile readIccProfile() {
		return toIccProfile(readIccBytes());
	}

	/** The name of the compression of the image data, "" where the directory names none. */
	public String getFormatName() {
		final Compression compression = hasCompression() ? getCompression() : null;
		return compression == null ? "" : compression.name();
	}

	/** Whether the directory holds the data of the full image. */
	public boolean isPreferred() {
		return (!hasNewSubfileType() || getNewSubfileType() == NewSubfileType.FULL_RESOLUTION)
				&& (hasStripOffsets() || hasTileOffsets());
	}

	/** Whether the directory holds a smaller image: a reduced one, or a JPEG thumbnail. */
	public boolean isSubImage() {
		return (hasNewSubfileType() && getNewSubfileType() == NewSubfileType.REDUCED_RESOLUTION)
				|| hasJpegInterchangeFormat();
	}

	/** Whether the image data are compressed. */
	public boolean isCompressed() {
		final Compression compression = hasCompression() ? getCompression() : null;
		return compression != null && compression != Compression.NONE;
	}

	public int getWidth() {
		return getImageWidth();
	}

	public int getHeight() {
		return getImageLength();
	}

	/** Where the image data start. */
	public int getImageOffset() {
		return getStripOffsets();
	}

	/** How many bytes the image data take. */
	public int getImageSize() {
		return getStripByteCounts();
	}

	public int getImageHeight() {
		return getImageLength();
	}

	/** Whether the image data lie in tiles rather than strips. */
	public boolean isTiled() {
		return hasTileOffsets();
	}

	/** Where the image data start: the first tile, else the strip. */
	public int getDataOffset() {
		return isTiled() ? getTileOffsets()[0] : getStripOffsets();
	}

	public int getTileHeight() {
		return getTileLength();
	}

	public int[] getBitsPerSampleArray() {
		return getBitsPerSample();
	}

	public boolean hasSampleFormats() {
		return hasSampleFormat();
	}

	public int[] getSampleFormats() {
		return getSampleFormat();
	}

	/** Whether each component of the pixels is stored in a plane of its own. */
	public boolean isPlanar() {
		return hasPlanarConfiguration() && getPlanarConfiguration() == PlanarConfiguration.PLANAR;
	}

	/** Whether the directory says how many rows a strip holds. */
	public boolean hasStripInfo() {
		return hasRowsPerStrip();
	}

	/** Whether the directory gives the gains already applied to the raw values (DNG AnalogBalance). */
	public boolean hasFirstScales() {
		return hasAnalogBalance();
	}

	public Rational2[] getFirstScales() {
		return getAnalogBalance();
	}

	/** Whether the directory gives the neutral white of the shot (DNG AsShotNeutral). */
	public boolean hasSecondScales() {
		return hasAsShotNeutral();
	}

	public Rational2[] getSecondScales() {
		return getAsShotNeutral();
	}

	/** The offsets of the sub-IFDs, or null where there are none. */
	private int[] getChildOffsets() {
		return hasSubIfds() ? getSubIfds() : null;
	}

	/** The ICC profile bytes, or null where the directory has none. */
	private byte[] readIccBytes() {
		return hasIccProfile() ? getIccBytes() : null;
	}

	private static ICC_Profile toIccProfile(final byte[] bytes) {
		return bytes == null ? null : ICC_Profile.getInstance(bytes);
	}

	@Override
	public void writeChain(final ImageInput output, final long start) throws IOException {
		log.trace(EnterMessages.text(""), output, start);

		long offset = start;
		ExifMetadata head = this;
		while (offset > 0) {
			offset = head.writeOne(output, offset);
			head.writeChildren(output);

			// Keep going if more:
			if (offset > 0) {
				head.next = new ExifMetadata();
				head = (ExifMetadata) head.next;
			}
		}

		log.trace(ExitMessages.text(""));
	}

}
