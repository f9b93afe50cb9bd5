/*
 * Reads a directory at a given stream offset when its 8-byte header carries the expected
 * signature, then reads each present sub-directory and keeps it in its own field for the getters.
 * readSegment saves the stream position, checks the header and a following 4-byte magic, reads the
 * main directory, calls readSubDirectories and finally restores the position. Sub-directory and
 * thumbnail offsets are taken relative to getBaseOffset() minus 12, with a further 784 subtracted
 * when the magic did not match.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifReader2 extends DirectoryReader {
	private static final long VERSION_ID = 6357805620960118907L;
	private static final String CLASS_NAME = ExifReader2.class.getName();
	private static final Logger LOGGER =
		Logger.getLogger(CLASS_NAME);

	private DefaultAdapter primaryIfd;
	private ExtendedSource exifIfd;
	private MakerNoteDirectory makerNoteIfd;
	private EmbeddedDataDirectory gpsIfd;
	private ThumbnailDirectory thumbnailIfd;
	/**
	 * Set by readSegment when the magic after the header differs; getThumbnail then shifts its
	 * base.
	 */
	private boolean needsOffsetFix = false;

	/** Olympus maker note tags: BlackLevel, RedBalance, BlueBalance, ValidBits. */
	public static final int BLACK_LEVEL = 0x1012;
	public static final int RED_BALANCE = 0x1017;
	public static final int BLUE_BALANCE = 0x1018;
	public static final int VALID_BITS = 0x102C;

	private void writeEntry(
		@Nonnull ImageInput iis,
		@Nonnull IFDReference directory,
		@Nonnull Object key,
		@Nonnull String name)
		throws IOException {
		// A byte[] value means the sub-directory is read at the field's own offset; otherwise the
		// value is an Integer offset added to the base.
		Object value = getFieldValue(key);
		if (value instanceof byte[]) {
			TiffField entry = (TiffField) getField(key);
			directory.readAt(iis, entry.getOffset());
		} else {
			int base = (int) getBaseOffset() - 12;
			directory.readAt(iis, base + ((Integer) value).intValue());
		}
		LOGGER.debug(StringPool.decode(""), name, directory);
	}

	private void readSubDirectories(@Nonnull ImageInput iis) throws IOException {
		// Each field stays null unless its sub-directory is present, so every getter below may
		// return null.
		if (hasPrimaryIfd()) {
			writeEntry(
				iis, primaryIfd = new DefaultAdapter(), primaryIfdKey, TypeAdapter.decode((Object) ""));
		}

		if (hasGpsIfd()) {
			writeEntry(
				iis, gpsIfd = new EmbeddedDataDirectory(), gpsIfdKey, StringPool.decode(""));
		}

		if (hasExifIfd()) {
			writeEntry(
				iis, exifIfd = new ExtendedSource(), exifIfdKey, TypeAdapter.decode((Object) ""));
		}

		if (hasMakerNoteIfd()) {
			writeEntry(
				iis, makerNoteIfd = new MakerNoteDirectory(), makerNoteIfdKey, StringPool.decode(""));
		}

		if (hasThumbnailIfd()) {
			writeEntry(
				iis, thumbnailIfd = new ThumbnailDirectory(), thumbnailIfdKey, TypeAdapter.decode((Object) ""));
		}
	}

	/**
	 * @return the primaryDirectory
	 */
	@CheckForNull
	public DefaultAdapter getPrimaryIfd() {
		return primaryIfd;
	}

	/**
	 * @return the EXIF sub-IFD.
	 */
	@CheckForNull
	public ExtendedSource getExifIfd() {
		return exifIfd;
	}

	@CheckForNull
	public MakerNoteDirectory getMakerNoteIfd() {
		return makerNoteIfd;
	}

	@CheckForNull
	public EmbeddedDataDirectory getGpsIfd() {
		return gpsIfd;
	}

	@CheckForNull
	public ThumbnailDirectory getThumbnailIfd() {
		return thumbnailIfd;
	}

	public boolean hasBitsPerSample() {
		return containsTag(VALID_BITS);
	}

	public int[] getBitsPerSample() {
		return getInts(VALID_BITS);
	}

	/** Whether the black level of each channel is given. */
	public boolean hasDimensions() {
		return containsTag(BLACK_LEVEL);
	}

	public int[] getDimensionArray() {
		return getInts(BLACK_LEVEL);
	}

	/** Whether both white balance gains (red, blue; 256 stands for 1) are given. */
	public boolean hasCompleteGps() {
		return containsTag(RED_BALANCE) && containsTag(BLUE_BALANCE);
	}

	/**
	 * Red and blue balance come from separate tags, and hasCompleteGps checks both.
	 */
	public int[] getGpsLatitude() {
		return getInts(RED_BALANCE);
	}

	public int[] getGpsLongitude() {
		return getInts(BLUE_BALANCE);
	}

	@Nonnull
	public EmbeddedImageReader getThumbnail(
		@Nonnull ImageInput iis)
		throws IOException, NoSuchElementException {
		// Needs gpsIfd from an earlier readSegment, with both offset and length present; otherwise
		// NoSuchElementException is thrown.
		if (gpsIfd != null) {
			if (gpsIfd.hasOffset()
				&& gpsIfd.hasLength()) {
				int base = (int) getBaseOffset() - 12;
				if (needsOffsetFix) {
					// The header was read at a shifted position in readSegment
					base -= 784;
				}
				// Example: a base offset of 1000 gives a base of 988, or 204 when the offset fix
				// applies; a data offset of 50 then reads from 1038 or 254.
				int offset = base + gpsIfd.getDataOffset();
				int length = gpsIfd.getLength();
	
				return new EmbeddedImageReader(iis, offset, length);
			}
		}

		throw new NoSuchElementException();
	}

	@Override
	public void readSegment(@Nonnull ImageInput iis, long offset) throws IOException {
		LOGGER.debug(TypeAdapter.decode((Object) ""), iis, offset);

		// Mark position
		long savedPosition = iis.getPosition();

		iis.seek(offset);

		byte[] header = new byte[8];
		iis.readFully(header);

		// Only the first 5 header bytes form the signature; the other 3 are skipped.
		String signature = new String(header, 0, 5);

		if (signature.equals(StringPool.decode(""))) {
			long startPosition = iis.getStreamPosition();
			
			int magic = iis.readInt();
			
			// On a mismatch the stream is rewound, so these 4 bytes count as directory data.
			if (magic != 0x00034949) {
				needsOffsetFix = true;
				iis.seek(startPosition);
			}

			LOGGER.trace(TypeAdapter.decode((Object) ""), magic, startPosition);

			super.readDirectory(iis, iis.getStreamPosition());

			readSubDirectories(iis);
		}

		// Restore position
		iis.setPosition(savedPosition);
	}
}
