package unnamed;

import java.util.Arrays;

/**
 * The path of names that a kind of message is filed under.
 */
public final class DataType2 {

	private final String[] parts;

	public DataType2(String... parts) {
		// Cloned so that later changes to the caller's array cannot change this path or its hash
		// code.
		this.parts = parts.clone();
	}

	public int size() {
		return parts.length;
	}

	public String get(int index) {
		return parts[index];
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof DataType2 && Arrays.equals(parts, ((DataType2) other).parts);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(parts);
	}
}
