/*
 * Type-code value whose factory returns the shared DEFAULT instance when matches(code, 2) holds.
 * Any other code gets a fresh instance on each call.
 */
package unnamed;

public class CachedTypeCode extends EnumBase {
	public static final CachedTypeCode DEFAULT = new CachedTypeCode(2, "");

	public static CachedTypeCode of(int code) {
		if (matches(code, 2)) {
			return DEFAULT;
		}
		return new CachedTypeCode(code, TextDecoder.decode(""));
	}

	private CachedTypeCode(int[] typeCodeList, String s) {
		super(typeCodeList, s);
	}

	private CachedTypeCode(int type, String s) {
		super(type, s);
	}
}
