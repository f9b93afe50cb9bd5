/*
 * Holds immutable byte and int fields set once by the constructor, plus two static string helpers:
 * unscramble XORs characters with two alternating keys and decode returns its argument unchanged.
 */
package unnamed;

public class PackedRecord {
	public final int field12;
	public final int field5;
	public final int field10;
	public final int field11;
	public final int field15;
	public final int field3;
	public final int field9;
	public final byte flag;
	public final byte field7;
	public final int field4;
	public final int field14;
	public final int field6;
	public final int field8;
	public final int field13;
	public final int field16;
	public final int field2;

	/**
	 * Walks backwards from the last character two at a time: index n-1 uses key s, index n-2 key
	 * q, and so on alternately; for an odd length the s-keyed character at index 0 is the last
	 * one, and the break ends the loop. A non-String argument fails on the cast.
	 */
	public static String unscramble(Object inputObject) {
		int p = (2 ^ 5) << 4 ^ 5 << 1;
		String input = (String) inputObject;
		inputObject = input;
		int n = input.length();
		char result[] = new char[n];
		int q = 4 << 3 ^ (2 ^ 5);
		int r;
		int i = r = n - 1;
		int s = (3 ^ 5) << 4 ^ 3 << 1;
		for (; i >= 0; i = r) {
			int k = r;
			char ch = (char) ((String) inputObject).charAt(k);
			r--;
			result[k] = (char) (ch ^ s);
			if (r < 0)
				break;
			int l = r;
			r--;
			result[l] = (char) (((String) inputObject).charAt(l) ^ q);
		}
		return new String(result);
	}

	/**
	 * Parameters arrive in a different order from the field declarations; each is stored in the
	 * field with its own name.
	 */
	public PackedRecord(byte flag, byte field7, int field3, int field4, int field13, int field5, int field6, int field8,
			int field2, int field9, int field10, int field11, int field12, int field16, int field14, int field15) {
		this.flag = flag;
		this.field7 = field7;
		this.field3 = field3;
		this.field4 = field4;
		this.field13 = field13;
		this.field5 = field5;
		this.field6 = field6;
		this.field8 = field8;
		this.field2 = field2;
		this.field9 = field9;
		this.field10 = field10;
		this.field11 = field11;
		this.field12 = field12;
		this.field16 = field16;
		this.field14 = field14;
		this.field15 = field15;
	}

	public static String decode(String s) {
		return s;
	}
}
