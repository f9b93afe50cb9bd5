/*
 * Matcher that accepts a value when it is an instance of a given class, treating primitive classes
 * as their wrapper types so that int.class matches an Integer. A mismatch appends one text for
 * null, or the value followed by its actual class name. Two static factories build it: one is
 * typed by its class argument and the other returns any element type unchecked.
 */
package unnamed;

public class InstanceOfMatcher extends CheckingVisitor<Object> {

	private final Class<?> type;
	private final Class<?> wrapperType;

	/**
	 * isInstance on a primitive class is false for every object, so the check uses the wrapper
	 * class instead; non-primitive classes pass through unchanged.
	 */
	private static Class<?> toBoxedClass(Class<?> type) {
		if (boolean.class.equals(type)) return Boolean.class;
		if (byte.class.equals(type)) return Byte.class;
		if (char.class.equals(type)) return Character.class;
		if (double.class.equals(type)) return Double.class;
		if (float.class.equals(type)) return Float.class;
		if (int.class.equals(type)) return Integer.class;
		if (long.class.equals(type)) return Long.class;
		if (short.class.equals(type)) return Short.class;
		return type;
	}

	public boolean checkWith(Object item, Description mismatch) {
		if (null == item) {
			mismatch.append(StreamWriter.decrypt(""));
			return false;
		}
		if (!wrapperType.isInstance(item)) {
			mismatch.appendValue(item).append(MessageTexts.decrypt("") +
					item.getClass().getName());
			return false;
		}
		return true;
	}

	public void describeTo(Description description) {
		// The description names the declared type, not its wrapper, so int.class is described as
		// int.
		description.append(StreamWriter.decrypt("")).append(type.getName());
	}

	public InstanceOfMatcher(Class<?> type) {
		this.type = type;
		this.wrapperType = toBoxedClass(type);
	}

	@ErrorLogger
	public static <T> ItemMatcher<T> instanceOf(Class<T> type) {
		return (ItemMatcher<T>) new InstanceOfMatcher(type);
	}

	@ErrorLogger
	public static <T> ItemMatcher<T> instanceOfUnchecked(Class<?> type) {
		return (ItemMatcher<T>) new InstanceOfMatcher(type);
	}

}
