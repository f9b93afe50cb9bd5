package unnamed;

/**
 * The flash mode of a maker-note tag, written by the camera as a number;
 * two are equal when their codes are.
 */
public class FlashMode extends EnumBase {

	private FlashMode(int code, String name) {
		super(code, name);
	}

	/** The value of the given code, as read from the tag; its name is the code. */
	public static FlashMode fromName(int code) {
		// Every call builds a new instance; no instances are cached or shared.
		return new FlashMode(code, String.valueOf(code));
	}
}
