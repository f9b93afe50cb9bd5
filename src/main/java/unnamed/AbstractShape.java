/*
 * Holds the drawing attributes of a shape in a tree: line width, line and fill colour, opacity,
 * visibility, a parent link fixed at construction, and a painter. The RGB setters pack red into
 * the low byte, then green, then blue. setPainter refuses certain painter kinds depending on
 * whether the shape has a parent. The constructor assigns the painter directly, without those
 * checks.
 */
package unnamed;

public abstract class AbstractShape {

	public static final int DPI = 12700;
	public static final int TYPE_UNSET = -1;
	public static final int TYPE_NONE = 0;
	public static final int TYPE_LINE = 1;
	public static final int TYPE_PATH = 2;
	public static final int TYPE_IMAGE = 3;
	public static final int TYPE_ELLIPSE = 5;
	public static final int TYPE_TEXT = 6;
	public static final int TYPE_RECT = 7;
	public static final int TYPE_GROUP = 8;
	public static final int TYPE_POLYGON = 9;

	public static final int EMU_PER_PIXEL = 9525;

	public static final int FONT_SIZE = 10;
	public static final int STROKE_CAP = 4;

	/**
	 * Defaults to EMU_PER_PIXEL, so a new shape's line is one pixel wide in these units.
	 */
	private int lineWidth = EMU_PER_PIXEL;
	private int fillColor = 0x08000040;
	public int lineColor = 0x08000009;

	private int opacity = 0;

	private boolean visible = false;

	public final AbstractShape parent;

	/**
	 * Always returns 1; it does not walk the parent chain.
	 */
	public int getDepth() {
		return 1;
	}

	public AbstractShape(AbstractShape parent, Painter painter) {
		this.parent = parent;
		this.painter = painter;
	}

	public AbstractShape getParent() {
		return parent;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setLineColor(int color) {
		this.lineColor = color;
	}

	public void setFillColor(int color) {
		this.fillColor = color;
	}

	/**
	 * Red goes into bits 0-7, green into 8-15 and blue into 16-23, so (1, 2, 3) gives 0x030201.
	 * Components are not masked, so a value above 255 overlaps the bits of the next channel.
	 */
	public void setLineColorRgb(int r, int g, int b) {
		this.lineColor = r | (g << 8) | (b << 16);
	}

	public void setFillColorRgb(int r, int g, int b) {
		this.fillColor = r | (g << 8) | (b << 16);
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean flag) {
		visible = flag;
	}

	public int getFillColor() {
		return fillColor;
	}

	public int getLineColor() {
		return lineColor;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public int getOpacity() {
		return opacity;
	}

	public Painter painter;

	public void setPainter(Painter painter) {
		// A root shape (no parent) may not take a BoundedRange painter, and a child shape may not
		// take a BoundedCurveSegment painter. Either case throws IllegalArgumentException before
		// the field changes.
		if (parent == null) {
			if (painter instanceof BoundedRange) {
				throw new IllegalArgumentException(Edge.decodeMessage(""));
			}
		} else if (painter instanceof BoundedCurveSegment) {
			throw new IllegalArgumentException(CurveBuilder.xorChars(""));
		}
		this.painter = painter;
	}

	public Painter getPainter() {
		return painter;
	}
}
