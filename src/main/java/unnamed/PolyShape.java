package unnamed;

/**
 * A closed polygon: its corner points, in the coordinates of a drawing area of the given width
 * and height that is stretched over the anchor.
 */
public class PolyShape extends TypedShape {

	/** The object type of a free drawing */
	public static final int TYPE_DRAWING = 30;

	private int[] xPoints = new int[0];
	private int[] yPoints = new int[0];
	// the drawing area the points are given in
	private int areaWidth = 100;
	/**
	 * Points are relative to this area: with the default 100, x 50 lies halfway across the anchor.
	 */
	private int areaHeight = 100;

	public PolyShape(AbstractShape parent, Painter anchor) {
		super(parent, anchor);
		// Every new polygon starts as type 30, a free drawing.
		setCompatibilityMode(TYPE_DRAWING);
	}

	public int[] getXPoints() {
		return xPoints;
	}

	public int[] getYPoints() {
		return yPoints;
	}

	/** Sets the corners; both arrays hold one value per corner */
	public void setPoints(int[] xPoints, int[] yPoints) {
		// Arrays of different length are rejected, and a null array throws NullPointerException.
		if (xPoints.length != yPoints.length) {
			throw new IllegalArgumentException();
		}
		// Kept without copying, so the caller's arrays and the getters' results are the shape's
		// own points.
		this.xPoints = xPoints;
		this.yPoints = yPoints;
	}

	public int getAreaWidth() {
		return areaWidth;
	}

	public int getAreaHeight() {
		return areaHeight;
	}
}
