package unnamed;

/**
 * Writes a description piece by piece: names, values, lists of values and self-writing parts.
 */
public interface ObjectWriter {

	/**
	 * Every method returns a writer, so calls can be chained.
	 */
	ObjectWriter name(String name);

	ObjectWriter value(Object o);

	<T> ObjectWriter values(String name, String format, String separator, Iterable<T> values);

	ObjectWriter value(BinaryWritable writable);

	ObjectWriter writeArray(String name, String format, String separator, Iterable<? extends BinaryWritable> writables);

	<T> ObjectWriter writeArray(String name, String format, String separator, T... values);
}
