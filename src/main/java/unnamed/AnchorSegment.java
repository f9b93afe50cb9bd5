package unnamed;

/**
 * Where a shape is placed inside the cells at its two corners: the offsets of its start and end corner
 * within those cells. An anchor whose start offset is past its end offset in the same cell is flipped.
 */
public abstract class AnchorSegment implements Painter {
	protected int startX;
	protected int startY;
	protected int endX;
	protected int endY;

	protected AnchorSegment() {
	}

	/**
	 * The offsets are stored as given. No flipping or range check happens here.
	 */
	protected AnchorSegment(int startX, int startY, int endX, int endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public int getStartY() {
		return startY;
	}

	public int getEndY() {
		return endY;
	}

	/** The start corner's horizontal offset */
	public int getX() {
		return startX;
	}

	/** The start corner's horizontal offset */
	public int getMode() {
		return startX;
	}

	/**
	 * Writes the start corner's horizontal offset, the value that getX and getMode read back.
	 */
	public void setHeight(int startX) {
		this.startX = startX;
	}

	/** The start corner's vertical offset */
	public int getY() {
		return startY;
	}

	/** The start corner's vertical offset */
	public int getCount() {
		return startY;
	}

	/**
	 * Writes the same field as setCount, which getY, getCount and getStartY all read.
	 */
	public void setY(int startY) {
		this.startY = startY;
	}

	/**
	 * Writes the same field as setY, so the last call of either one wins.
	 */
	public void setCount(int startY) {
		this.startY = startY;
	}

	/** The end corner's horizontal offset */
	public int getWidth() {
		return endX;
	}

	public void setWidth(int endX) {
		this.endX = endX;
	}

	/** The end corner's vertical offset */
	public int getType() {
		return endY;
	}

	/** The end corner's vertical offset */
	public int getOffset() {
		return endY;
	}

	/**
	 * Writes the end corner's vertical offset, which getType, getOffset and getEndY all return.
	 */
	public void setType(int endY) {
		this.endY = endY;
	}

	/** True if the shape is drawn upside down */
	public abstract boolean isLevelInverted();

	/** True if the shape is drawn mirrored */
	public abstract boolean isDescending();
}
