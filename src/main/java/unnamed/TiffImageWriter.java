/*
 * Writes a BufferedImage as TIFF: writeImage packs the pixels into 8-bit RGB strips, compresses
 * each strip with PackBits or LZW or leaves it raw, fills a root directory with image tags, and
 * passes the directory set to the subclass's writeData. buildDirectory checks a directory set:
 * special directories with negative ids, each at most once, numbered directories forming 0..n-1,
 * and no tag twice in one directory. It then chains the numbered directories in order and pairs
 * each special directory with the entry that holds its offset in a ChunkWriter. writeHeader writes
 * the byte-order value twice, the TIFF magic number 42 and the first directory's offset. The
 * byteOrder fixed at construction is used for every serialized value.
 */
package unnamed;

import com.twelvemonkeys.util.Time;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Abstract base for writers that store images as TIFF. */
public abstract class TiffImageWriter implements Convertible, ImageWriterOptions {

	/**
	 * Given the length of an entity, calculate how many bytes of padding must be added on to reach a 4-byte boundary.
	 * 
	 * @param length the length of the data structure. must be at least zero.
	 * @return the number of bytes of padding required.
	 */
	public static final int paddingFor(int length) {
		// The outer modulo turns 4 into 0 for lengths already aligned: length 5 gives (4 - 1) % 4
		// = 3, length 8 gives 4 % 4 = 0.
		return (4 - (length % 4)) % 4;
	}

	/**
	 * Each pixel is read through getRGB and written as three bytes, red, green and blue, dropping
	 * alpha; the buffer size uses samplesPerPixel and bitsPerSample, so callers must pass 3 and 8,
	 * as writeImage does.
	 */
	private byte[][] packStrips(BufferedImage image, int samplesPerPixel, int bitsPerSample, int rowsPerStrip) {
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		int rowsLeft = imageHeight;

		// Ceiling division: height 10 with 4 rows per strip gives (10 + 3) / 4 = 3 strips of 4, 4
		// and 2 rows.
		int stripCount = (imageHeight + rowsPerStrip - 1) / rowsPerStrip;
		byte[][] strips = (byte[][])null;
		strips = new byte[stripCount][];
		for (int strip = 0; strip < stripCount; strip++) {
			int rowsInThisStrip = Math.min(rowsPerStrip, rowsLeft);
			rowsLeft -= rowsInThisStrip;

			int bitsInThisStrip = bitsPerSample * rowsInThisStrip * imageWidth * samplesPerPixel;
			// Rounds the bit count up to whole bytes.
			int bytesInThisStrip = (bitsInThisStrip + 7) / 8;

			byte[] stripStorage = new byte[bytesInThisStrip];
			int outPos = 0;
			// The row range of this strip stops at the image height, which shortens the last
			// strip.
			for (int row = strip * rowsPerStrip; row < imageHeight && row < strip * rowsPerStrip + rowsPerStrip; row++) {
				for (int col = 0; col < imageWidth; col++) {
					int pixel = image.getRGB(col, row);

					int red = 0xff & (pixel >> 16);
					int green = 0xff & (pixel >> 8);
					int blue = 0xff & (pixel >> 0);

					stripStorage[outPos++] = (byte) red;
					stripStorage[outPos++] = (byte) green;
					stripStorage[outPos++] = (byte) blue;
				}
			}

			strips[strip] = stripStorage;
		}

		return strips;
	}

	/** Writes the given directories to the output stream. */
	public abstract void writeData(OutputStream out, TiffDirectories resources) throws IOException, FormatException;

	/**
	 * Links the directories of the given holder and checks their consistency.
	 * 
	 * @param directories holder for the TIFF file blocks and directories.
	 * @return the writer holding the linked directories.
	 * @throws FormatException if the directories are inconsistent.
	 */
	public ChunkWriter buildDirectory(TiffDirectories directories) throws FormatException {
		List data = directories.getDirectories();
		// A set with no directories fails.
		if (1 > data.size()) {
			throw new FormatException(Time.K((Object) ""));
		}

		ClassBuilder imageFileDirectory = null;
		ClassBuilder auxiliaryDirectory = null;
		ClassBuilder resourceTagDir = null;

		MemberEntry colorMap = null;
		MemberEntry tileResources = null;
		MemberEntry resources = null;

		ArrayList list = new ArrayList();
		Map map = new HashMap();

		for (int i = 0; i < data.size(); i++) {
			ClassBuilder ifd = (ClassBuilder) data.get(i);
			// A negative id marks a special directory; a non-negative id is its place in the main
			// chain. Every directory is stored in the map under its id.
			int shouldEmit = ifd.attributeId;
			Integer sequenceOrMagicTag = new Integer(shouldEmit);
			map.put(sequenceOrMagicTag, ifd);
			if (shouldEmit < 0) {
				// Each special id may appear once, and any other negative id fails.
				switch (shouldEmit) {
					

					case -4: {
						if (null != resourceTagDir) {
							throw new FormatException(LabelStrings2.decode(""));
						}
						resourceTagDir = ifd;
						break;
					}
					

					case -2: {
						if (null != imageFileDirectory) {
							throw new FormatException(LabelStrings2.decode(""));
						}
						imageFileDirectory = ifd;
						break;
					}

					case -3: {
						if (null != auxiliaryDirectory) {
							throw new FormatException(Time.K((Object) ""));
						}
						auxiliaryDirectory = ifd;
						break;
					}

					default: {
						throw new FormatException(Time.K((Object) "") + shouldEmit);
					}
				}
			} else {
				// Numbered ids must be unique.
				if (list.contains(sequenceOrMagicTag)) {
					throw new FormatException(LabelStrings2.decode("") + shouldEmit + "");
				}
				list.add(new Integer(shouldEmit));
			}

			// Tags must be unique within one directory, and across all directories each of the
			// three offset tags may appear at most once; a found offset entry is kept for reuse
			// below.
			Set set = new HashSet();
			List l = ifd.getEntries();
			for (int j = 0; j < l.size(); j++) {
				MemberEntry entry = (MemberEntry) l.get(j);
				Integer key = new Integer(entry.tag);
				if (set.contains(key)) {
					throw new FormatException(Time.K((Object) "") + entry.tagInfo
						.name + LabelStrings2.decode(""));
				}
				set.add(key);

				if (entry.tag == IMAGE_FILE_DIRECTORY_OFFSET_TAG.key) {
					if (null != colorMap) {
						throw new FormatException(Time.K((Object) ""));
					}
					colorMap = entry;
				} else if (entry.tag == RESOURCE_DIRECTORY_OFFSET_TAG.key) {
					if (null != resources) {
						throw new FormatException(LabelStrings2.decode(""));
					}
					resources = entry;
				} else if (entry.tag == AUXILIARY_DIRECTORY_OFFSET_TAG.key) {
					if (null != tileResources) {
						throw new FormatException(Time.K((Object) ""));
					}
					tileResources = entry;
				}
			}
		}

		if (list.size() < 1) {
			throw new FormatException(LabelStrings2.decode(""));
		}

		// After sorting, the ids must equal their positions, so they form 0..n-1 with no gap: ids
		// {0, 2} fail at position 1.
		Collections.sort(list);

		ClassBuilder previous = null;

		for (int i = 0; i < list.size(); i++) {
			Integer key = (Integer) list.get(i);
			if (key.intValue() != i) {
				throw new FormatException(Time.K((Object) "") + i + "");
			}

			ClassBuilder current = (ClassBuilder) map.get(key);
			if (null != previous) {
				// Each directory is linked through setParent to the one with the next id.
				previous.setParent(current);
			}
			previous = current;
		}

		// Directory 0 surely exists, since the check above requires id 0.
		ClassBuilder top = (ClassBuilder) map.get(new Integer(0));

		ChunkWriter result = new ChunkWriter(byteOrder, top, map);

		// An offset entry without its directory fails, while a directory without an offset entry
		// gets one created.
		if (null == resourceTagDir && null != resources) {
			throw new FormatException(LabelStrings2.decode(""));
		}

		// This step runs first because the interoperability offset lives in the EXIF directory: if
		// that directory is missing it is created here, and the next step then adds its own offset
		// entry to the top directory.
		if (null != resourceTagDir) {
			if (null == imageFileDirectory) {
				imageFileDirectory = directories.addImageFileDirectory();
			}

			if (null == resources) {
				resources = MemberEntry.create(RESOURCE_DIRECTORY_OFFSET_TAG, byteOrder);
				imageFileDirectory.addEntry(resources);
			}

			result.addEntry(resourceTagDir, resources);
		}

		if (null == imageFileDirectory && null != colorMap) {
			throw new FormatException(Time.K((Object) ""));
		}

		if (null != imageFileDirectory) {
			if (null == colorMap) {
				colorMap = MemberEntry.create(IMAGE_FILE_DIRECTORY_OFFSET_TAG, byteOrder);
				top.addEntry(colorMap);
			}

			result.addEntry(imageFileDirectory, colorMap);
		}

		if (null == auxiliaryDirectory && null != tileResources) {
			throw new FormatException(LabelStrings2.decode(""));
		}

		if (null != auxiliaryDirectory) {
			if (null == tileResources) {
				tileResources = MemberEntry.create(AUXILIARY_DIRECTORY_OFFSET_TAG, byteOrder);
				top.addEntry(tileResources);
			}

			result.addEntry(auxiliaryDirectory, tileResources);
		}

		return result;
	}

	public TiffImageWriter() {
		byteOrder = 73;
	}

	public TiffImageWriter(int byteOrder) {
		this.byteOrder = byteOrder;
	}

	/**
	 * The byte-order value is written as two single bytes, then the 16-bit magic number and the
	 * 32-bit offset of the first directory.
	 */
	public void writeHeader(ByteSink out, int offset) throws IOException, FormatException {
		out.write(byteOrder);
		out.write(byteOrder);
		out.writeUInt16(42);
		out.writeUInt32(offset);
	}

	/**
	 * Write the required header block to the supplied sink.
	 * 
	 * @param out the sink to write to
	 */
	public void writeHeaderDefault(ByteSink out) throws IOException, FormatException {
		// 8 is the header's own length (2 + 2 + 4 bytes), so the first directory starts right
		// after it.
		writeHeader(out, 8);
	}

	/**
	 * Write an image to the TIFF file.
	 * 
	 * @param img image to write.
	 * @param out sink to write the TIFF file to.
	 * @param options map of writer options.
	 * @throws FormatException if there is a problem writing the image data.
	 */
	public void writeImage(BufferedImage img, OutputStream out, Map options) throws FormatException, IOException {
		// Copied so removals leave the caller's map alone; each known key is removed, so any key
		// left at the check below is unknown and rejected, naming the first one found.
		options = new HashMap(options);
		if (options.containsKey("")) {
			options.remove("");
		}
		String desc = null;
		if (options.containsKey("")) {
			desc = (String) options.get("");
			options.remove("");
		}
		int width = img.getWidth();
		int height = img.getHeight();
		int samplesPerPixel = 2;
		int bitsPerSample = 5;
		// Strips are LZW-compressed unless the compression option says otherwise.
		int compressionMethod = 5;
		int rowsPerStrip = -1;

		if (options.containsKey("")) {
			Object compressionOption = options.get("");
			if (null != compressionOption) {
				if ((compressionOption instanceof Number)) {
					compressionMethod = ((Number) compressionOption).intValue();
				} else {
					throw new FormatException(Time.K((Object) "") + compressionOption);
				}
			}
			options.remove("");
		}

		int xResolution = 72;
		int yResolution = 72;
		samplesPerPixel = 3;
		bitsPerSample = 8;
		// Aims at strips of about 8000 bytes: width 1000 gives 8000 / 3000 = 2 rows; widths above
		// 2666 give 0, raised to 1. A width of 0 throws ArithmeticException.
		rowsPerStrip = 8000 / (width * samplesPerPixel);
		rowsPerStrip = Math.max(1, rowsPerStrip);

		byte[][] strips = packStrips(img, samplesPerPixel, bitsPerSample, rowsPerStrip);

		if (options.size() > 0) {
			Object opt = options.keySet().iterator().next();
			throw new FormatException(LabelStrings2.decode("") + opt);
		}

		// 32773 compresses strips with PackBits, 5 with LZW, 1 leaves them raw, and any other
		// method fails; strips are replaced in place.
		if (compressionMethod == 32773) {
			for (int strip = 0; strip < strips.length; strip++) {
				strips[strip] = new PackBitsDecoder().compress(strips[strip]);
			}
		} else if (compressionMethod == 5) {
			for (int strip = 0; strip < strips.length; strip++) {
				byte[] data = strips[strip];
				// A fresh encoder per strip keeps no state between strips.
				LzwEncoder encoder = new LzwEncoder(8, 77, true);
				byte[] compressed = encoder.compress(data);
				strips[strip] = compressed;
			}
		} else if (compressionMethod != 1) {
			throw new FormatException(Time.K((Object) ""));
		}

		ByteBackedSegment[] segments = new ByteBackedSegment[strips.length];
		for (int strip = 0; strip < strips.length; strip++) {
			// Each segment covers the whole strip array, from offset 0 to its length.
			segments[strip] = new ByteSegment(0, strips[strip].length, strips[strip]);
		}

		TiffDirectories dirs = new TiffDirectories(byteOrder);

		ClassBuilder ifd = dirs.addRootDirectory();

		MemberEntry widthEntry = new MemberEntry(IMAGE_WIDTH_TAG, LONG_TYPE, 1, LONG_TYPE.serialize(
			(Object) new int[] { width }, this.byteOrder));
		ifd.addEntry(widthEntry);

		MemberEntry heightEntry = new MemberEntry(IMAGE_HEIGHT_TAG, LONG_TYPE, 1, LONG_TYPE.serialize(
			(Object) new int[] { height }, this.byteOrder));
		ifd.addEntry(heightEntry);

		// Photometric interpretation 2 is RGB, matching the byte order packStrips writes.
		MemberEntry photometricInterpretation = new MemberEntry(PHOTOMETRIC_INTERPRETATION_TAG, SHORT_TYPE, 1, SHORT_TYPE.serialize(
			(Object) new int[] { 2 }, this.byteOrder));
		ifd.addEntry(photometricInterpretation);

		MemberEntry compression = new MemberEntry(COMPRESSION_TAG, SHORT_TYPE, 1, SHORT_TYPE.serialize(
			(Object) new int[] { compressionMethod }, this.byteOrder));
		ifd.addEntry(compression);

		MemberEntry samplesPerPixelEntry = new MemberEntry(SAMPLES_PER_PIXEL_TAG, SHORT_TYPE, 1,
			SHORT_TYPE.serialize((Object) new int[] { 3 }, this.byteOrder));
		ifd.addEntry(samplesPerPixelEntry);

		// One entry of 8 for each of the three samples, hence the count of 3.
		MemberEntry bitsPerSampleEntry = new MemberEntry(BITS_PER_SAMPLE_TAG, SHORT_TYPE, 3, SHORT_TYPE.serialize(
			(Object) new int[] { 8, 8, 8 }, this.byteOrder));
		ifd.addEntry(bitsPerSampleEntry);

		MemberEntry rowsPerStripEntry = new MemberEntry(ROWS_PER_STRIP_TAG, LONG_TYPE, 1, LONG_TYPE.serialize(
			(Object) new int[] { rowsPerStrip }, this.byteOrder));
		ifd.addEntry(rowsPerStripEntry);

		MemberEntry resolutionUnits = new MemberEntry(RESOLUTION_UNIT_TAG, SHORT_TYPE, 1, SHORT_TYPE.serialize(
			(Object) new int[] { 2 }, this.byteOrder));
		ifd.addEntry(resolutionUnits);

		// 72 over 1 pixels, per inch as the resolution unit 2 above sets.
		MemberEntry xResolutionEntry = new MemberEntry(X_RESOLUTION_TAG, RATIONAL_TYPE, 1, ((RationalFormat) RATIONAL_TYPE).toBytesFromInt(xResolution, 1, this.byteOrder));
		ifd.addEntry(xResolutionEntry);

		MemberEntry yResolutionEntry = new MemberEntry(Y_RESOLUTION_TAG, RATIONAL_TYPE, 1, ((RationalFormat) RATIONAL_TYPE).toBytesFromInt(yResolution, 1, this.byteOrder));
		ifd.addEntry(yResolutionEntry);

		if (null != desc) {
			// The entry's count is the encoded byte length of the description.
			byte[] storage = desc.getBytes(LabelStrings2.decode(""));
			MemberEntry description = new MemberEntry(IMAGE_DESCRIPTION_TAG, ASCII_TYPE,
				storage.length, storage);
			ifd.addEntry(description);
		}

		// The strips and rows per strip become the root directory's image data, which writeData
		// receives with the directories.
		TileDecoder tileDirectory = new StripLayoutA(segments, rowsPerStrip);
		ifd.setJumpTable(tileDirectory);

		writeData(out, dirs);
	}

	/**
	 * Fixed at construction and passed to every serialization and to the ChunkWriter.
	 */
	public final int byteOrder;

	// the tags this writer sets
	public static final EntryKey IMAGE_WIDTH_TAG = new EntryKey(TextCodec.decode(""), 256, SHORT_OR_LONG, 1, null);
	public static final EntryKey IMAGE_HEIGHT_TAG = new EntryKey(TextCodec.decode(""), 257, SHORT_OR_LONG, 1, null);
	public static final EntryKey BITS_PER_SAMPLE_TAG = new EntryKey(TextCodec.decode(""), 258, SHORT_TYPE, -1, null);
	public static final EntryKey COMPRESSION_TAG = new EntryKey(TextCodec.decode(""), 259, SHORT_TYPE, 1, null);
	public static final EntryKey PHOTOMETRIC_INTERPRETATION_TAG = new EntryKey(TextCodec.decode(""), 262, SHORT_TYPE, 1, null);
	public static final EntryKey IMAGE_DESCRIPTION_TAG = new EntryKey(TextCodec.decode(""), 270, ASCII_TYPE, -1, null);
	public static final EntryKey SAMPLES_PER_PIXEL_TAG = new EntryKey(TextCodec.decode(""), 277, SHORT_TYPE, 1, null);
	public static final EntryKey ROWS_PER_STRIP_TAG = ROWS_PER_STRIP;
	public static final EntryKey X_RESOLUTION_TAG = new EntryKey(TextCodec.decode(""), 282, RATIONAL_TYPE, 1, null);
	public static final EntryKey Y_RESOLUTION_TAG = new EntryKey(TextCodec.decode(""), 283, RATIONAL_TYPE, 1, null);
	public static final EntryKey RESOLUTION_UNIT_TAG = new EntryKey(TextCodec.decode(""), 296, SHORT_TYPE, 1, null);

	// the tags that hold the offsets of the sub directories: EXIF (-2), GPS (-3) and interoperability (-4, in the EXIF one)
	public static final EntryKey IMAGE_FILE_DIRECTORY_OFFSET_TAG = EXIF_IFD;
	public static final EntryKey AUXILIARY_DIRECTORY_OFFSET_TAG = GPS_IFD;
	public static final EntryKey RESOURCE_DIRECTORY_OFFSET_TAG = new EntryKey(TextCodec.decode(""), 40965, LONG_TYPE, 1, null);

}
