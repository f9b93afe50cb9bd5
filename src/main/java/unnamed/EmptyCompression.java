/*
 * Enum-like compression codes with one shared NONE instance for code 0; forCode returns NONE when
 * matches(code, 0) holds and otherwise builds a new instance on every call.
 */
package unnamed;

public class EmptyCompression
		extends EnumBase {
	public static final EmptyCompression NONE = new EmptyCompression(0, "");

	private EmptyCompression(int code, String label) {
		super(code, label);
	}

	private EmptyCompression(int[] codes, String label) {
		super(codes, label);
	}

	public static EmptyCompression forCode(int code) {
		if ( matches(code, 0) ) {
			return NONE;
		}
		return new EmptyCompression(code, TextPool.decode(""));
	}
}
