/*
 * Integer bit-flag constants with single-bit values, plus a test for whether the four lowest bits
 * are all clear.
 */
package unnamed;

public final class AccessFlags {

	public static final int FLAG_2 = 2;

	public static final int FLAG_8 = 8;

	public static final int FLAG_16 = 16;

	public static final int FLAG_1 = 1;

	public static final int FLAG_32 = 32;

	public static final int FLAG_4 = 4;

	public static final int FLAG_4096 = 4096;

	public static final boolean isLowNibbleClear(int flags) {
		// Masks bits 0 to 3 (FLAG_1 to FLAG_8), so 16 gives true and 18 gives false.
		return (flags & 0x0000000F) == 0;
	}

	private AccessFlags() {
	}

}
