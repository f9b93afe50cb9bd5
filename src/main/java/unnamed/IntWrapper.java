/*
 * Holds an Integer. getInt unboxes it and throws on a null or non-Integer value.
 */
package unnamed;

public class IntWrapper extends ObjectHolder {
	public int getInt() {
		return (Integer)value;
	}

	public IntWrapper(Integer value) {
		super(value);
	}

	public IntWrapper(int value) {
		this(Integer.valueOf(value));
	}

}
