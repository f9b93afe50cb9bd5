/*
 * Stores eight header values and prints them one per line below a heading line, ending with a
 * blank line.
 */
package unnamed;

public class PixelFormatPrinter {
	public final int height;
	public final int width;
	public final int depth;
	public final byte flags;
	public final byte tag;
	public final byte type;
	public final int count;
	public final byte version;


	/**
	 * Parameter names do not match the fields: channels goes to width, colorSpace to height,
	 * bitDepth to depth and bands to count.
	 */
	public PixelFormatPrinter(byte tag, byte version, byte flags, byte type, int channels,
			int colorSpace, int bitDepth, int bands) {
		this.tag = tag;
		this.version = version;
		this.flags = flags;
		this.type = type;
		this.width = channels;
		this.height = colorSpace;
		this.depth = bitDepth;
		this.count = bands;
	}

	/**
	 * Labels alternate between two string helpers; values print in the order tag, version, flags,
	 * type, width, height, depth, count.
	 */
	public void printFields() {
		System.out.println(Context2.unscramble(""));
		System.out.println(StringUtil2.decodeString("") + tag);
		System.out.println(Context2.unscramble("") + version);
		System.out.println(StringUtil2.decodeString("") + flags);
		System.out.println(Context2.unscramble("") + type);
		System.out.println(StringUtil2.decodeString("") + width);
		System.out.println(Context2.unscramble("") + height);
		System.out.println(StringUtil2.decodeString("") + depth);
		System.out.println(Context2.unscramble("") + count);
		System.out.println("");
	}
}
