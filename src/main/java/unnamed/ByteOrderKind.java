package unnamed;

/**
 * The secret key of a {@link StreamTransform}: the bytes its key stream grows from.
 */
public final class ByteOrderKind {
	private final byte[] key;

	public ByteOrderKind(byte[] key) {
		// Copied on the way in and on the way out, so no caller's array can change the key.
		this.key = key.clone();
	}

	byte[] getKey() {
		return key.clone();
	}
}
