package unnamed;

/**
 * Holds a share (0 to 1) of the space that a layout hands out.
 */
public class FloatWrapper extends ObjectHolder {
	public float floatValue() {
		// This cast holds only while the held value is still a Float.
		return (Float)value;
	}

	public FloatWrapper(float value) {
		super(Float.valueOf(value));
	}

}
