package unnamed;

/**
 * A shape of a drawing that is placed by an anchor: the anchor is the painter it was made with.
 */
public abstract class DrawingShape extends AbstractShape {

	public DrawingShape(AbstractShape parent, Painter anchor) {
		super(parent, anchor);
	}

	/** Where the shape is placed */
	public Painter getAnchor() {
		// The anchor is stored as the painter, so this gives what getPainter gives.
		return getPainter();
	}
}
