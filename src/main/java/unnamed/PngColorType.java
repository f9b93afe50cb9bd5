/*
 * Enumeration-like set of colour type codes, with shared constants for 1, 2 and -1. of returns the
 * matching constant, or a new instance for any other code.
 */
package unnamed;

public class PngColorType extends EnumBase {

	public static final PngColorType GRAYSCALE = new PngColorType(1, CodeWriter.decrypt(""));
	public static final PngColorType RGB = new PngColorType(2, "");
	public static final PngColorType UNKNOWN = new PngColorType(-1, com.drew.imaging.png.cOn.K(""));

	public static PngColorType of(int value) {
		if (hasValue(value, 1)) {
			return GRAYSCALE;
		}
		if (hasValue(value, 2)) {
			return RGB;
		}
		if (hasValue(value, -1)) {
			return UNKNOWN;
		}
		// Other codes get a fresh instance on each call, so identity comparison with a constant
		// never matches them.
		return new PngColorType(value, com.drew.imaging.png.cOn.K(""));
	}

	private static boolean hasValue(int value, int known) {
		return value == known;
	}

	private PngColorType(int value, String label) {
		super(value, label);
	}

	private PngColorType(int[] values, String label) {
		super(values, label);
	}

}
