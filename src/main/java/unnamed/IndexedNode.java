package unnamed;

/**
 * A picture shape: it shows the picture of the given index in the drawing's picture store.
 */
public class IndexedNode extends TypedShape {

	/**
	 * Stays 0, below the first valid index of 1, until set.
	 */
	private int index;

	/** The shape container of the drawing the picture is in */
	public ItemContainer container;

	public IndexedNode(AbstractShape parent, Painter anchor) {
		super(parent, anchor);
		// Set at creation so the shape is treated as a picture.
		setCompatibilityMode(TYPE_PICTURE);
	}

	/** The index of the picture (1 for the first) */
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
