package unnamed;

/**
 * A simple discriminated union class holding either a value of V or an
 * EventArgs error.
 */
public final class Either<V> {

	/* Must be either... */
	private V value;
	private EventArgs error;

	/**
	 * Returns the value of a successful computation. Throws
	 * {@link UnsupportedOperationException} if used while
	 * {@link #hasError()}.
	 * 
	 * @return the value in case of a successful computation.
	 */
	public V getValue() {
		if (this.hasError()) {
			throw new UnsupportedOperationException();
		}
		return this.value;
	}

	public Either(EventArgs error, ConstructorTag error_tag) {
		this(error);
	}

	private Either(V value) {
		this.value = value;
	}

	/**
	 * Returns the error of a failed computation. Throws
	 * {@link UnsupportedOperationException} if used while not
	 * {@link #hasError()}.
	 * 
	 * @return the error. Never {@code null}.
	 */
	public EventArgs getError() {
		if (!this.hasError()) {
			throw new UnsupportedOperationException();
		}
		return this.error;
	}

	/**
	 * Prints the string representation of the value, or of the error when no
	 * value is present.
	 */
	@Override
	public String toString() {
		return this.value == null ? HandlerRegistry.decodeText("") + this.error
				: Messages.unscramble("") + this.value;
	}

	public Either(Object value, ConstructorTag value_tag) {
		this((V) value);
	}

	/**
	 * Returns whether this is an error case, that is when there's an error.
	 * 
	 * @return {@code true} if this an error case.
	 */
	public boolean hasError() {
		return this.error != null;
	}

	private Either(EventArgs error) {
		if (error == null) {
			throw new AssertionError();
		}
		this.error = error;
	}
}
