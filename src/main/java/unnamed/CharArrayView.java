package unnamed;

/**
 * A character sequence over a char array that is set from outside.
 */
public final class CharArrayView implements CharSequence {
	public char[] data;

	public int length() {
		// data must be set first, or a NullPointerException follows.
		return data.length;
	}

	public char charAt(int index) {
		return data[index];
	}

	public CharSequence subSequence(int start, int end) {
		// Copies the characters, so later changes to data don't reach the result.
		return new String(data, start, end - start);
	}

	@Override
	public String toString() {
		return new String(data);
	}
}
