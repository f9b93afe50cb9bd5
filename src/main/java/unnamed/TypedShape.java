package unnamed;

/**
 * A drawing shape of one of the object types (line, rectangle, oval, picture, text, list box,
 * comment...); its type picks the writer that turns it into drawing records.
 */
public class TypedShape extends DrawingShape {

	public static final int TYPE_LINE = 1;
	public static final int TYPE_RECTANGLE = 2;
	public static final int TYPE_OVAL = 3;
	public static final int TYPE_PICTURE = 8;
	public static final int TYPE_COMBO_BOX = 20;

	/**
	 * This is 0 until set, and 0 is none of the TYPE_ constants.
	 */
	private int shapeType;

	public TypedShape(AbstractShape parent, Painter anchor) {
		super(parent, anchor);
	}

	/** The object type of the shape */
	public int getShapeType() {
		return shapeType;
	}

	/** Sets the object type of the shape */
	public void setCompatibilityMode(int shapeType) {
		// Whatever its name says, this sets the object type that getShapeType returns.
		this.shapeType = shapeType;
	}
}
