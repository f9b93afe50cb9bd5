package unnamed;

/**
 * A text box: a drawing shape that holds a text.
 */
public class ShapeRecord extends TypedShape {

	/** The object type of a text box */
	public static final int TYPE_TEXT = 6;

	/**
	 * Stays null until setType is called.
	 */
	private Property text;

	public ShapeRecord(AbstractShape parent, Painter anchor) {
		super(parent, anchor);
		// The shape is typed as a text box (6) from construction onward.
		setCompatibilityMode(TYPE_TEXT);
	}

	/** The text of the box */
	public Property getStoredType() {
		return text;
	}

	public void setType(Property text) {
		this.text = text;
	}
}
