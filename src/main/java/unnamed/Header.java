package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Base of the bitmap pixel readers: the bitmap's header, its colour table and its pixel data.
 * Also holds the hidden-string decoder that the records of this library call.
 */
public class Header {

	/** Byte order of bitmap files: least significant byte first ('I'). */
	private static final int LITTLE_ENDIAN = 73;

	protected final PackedRecord header;
	protected final byte[] colorTable;
	protected final byte[] imageData;
	protected final InputStream inputStream;
	protected final ByteOrderedBase byteReader = new ByteOrderedBase(LITTLE_ENDIAN);

	public Header(PackedRecord header, byte[] colorTable, byte[] imageData) {
		this.header = header;
		this.colorTable = colorTable;
		this.imageData = imageData;
		// The pixels are read through a stream over the whole image data array.
		this.inputStream = new ByteArrayInputStream(imageData);
	}

	/**
	 * The colour of an index of the colour table (blue, green, red, reserved), opaque.
	 */
	protected int mapPixel(int index) {
		// Each table entry is four bytes, so index 3 starts at byte 12.
		index *= 4;
		// The mask turns the signed byte into 0..255.
		int blue = 0xff & colorTable[index];
		int green = 0xff & colorTable[index + 1];
		int red = 0xff & colorTable[index + 2];
		// The fourth, reserved byte is ignored; every colour comes out fully opaque.
		int alpha = 0xff;
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}
}
