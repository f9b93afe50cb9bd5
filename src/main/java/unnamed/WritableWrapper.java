package unnamed;

/**
 * Describes itself by the value it wraps.
 */
public class WritableWrapper<T> implements BinaryWritable {

	private final T value;

	public WritableWrapper(T value) {
		this.value = value;
	}

	public void write(Description description) {
		// The value is passed on as given, null included; how it reads is up to the description.
		description.appendValue(value);
	}
}
