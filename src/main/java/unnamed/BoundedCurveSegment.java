/*
 * Describes a segment between two points, each with a key and a level, and keeps coordinates, keys
 * and levels inside fixed ranges through checkRange. The end points live in AnchorSegment. This
 * class adds keys, levels and an unchecked phase value, orders the ends by level and by key, and
 * sums per-column scales over the covered levels. The checked setters store nothing when a value
 * is out of range.
 */
package unnamed;

public final class BoundedCurveSegment extends AnchorSegment implements IndexedAccessor, Painter {
	public int     phase;
	public int     startLevel;
	public int     endLevel;
	public short   startKey;
	public short   endKey;

	/**
	 * Checks all eight arguments before assigning any, so one out-of-range value throws
	 * IllegalArgumentException and leaves the segment unchanged: x 0 to 1023, y 0 to 255, keys 0
	 * to 255, levels 0 to 65280.
	 */
	public void setValues(short key1, int level1, int x1, int y1,
			short key2, int level2, int x2, int y2) {
		checkRange(x1, 0, 1023, com.drew.metadata.CON.K(""));
		checkRange(x2, 0, 1023, HeaderKeys.decode(""));
		checkRange(y1, 0, 255, com.drew.metadata.CON.K(""));
		checkRange(y2, 0, 255, HeaderKeys.decode(""));
		checkRange(key1, 0, 255, com.drew.metadata.CON.K(""));
		checkRange(key2, 0, 255, HeaderKeys.decode(""));
		checkRange(level1, 0, 65280, com.drew.metadata.CON.K(""));
		checkRange(level2, 0, 65280, HeaderKeys.decode(""));
		startKey = key1;
		startLevel = level1;
		startX = x1;
		startY = y1;
		endKey = key2;
		endLevel = level2;
		endX = x2;
		endY = y2;
	}
	public int getIndex() {
		return startLevel;
	}
	public int getHeight() {
		return phase;
	}
	public int getDepth() {
		return endLevel;
	}
	/**
	 * True when the start level is above the end level; equal levels fall back to comparing start
	 * and end y.
	 */
	@Override
	public boolean isLevelInverted() {
		if (startLevel == endLevel) {
			return startY > endY;
		}
		else {
			return startLevel > endLevel;
		}
	}
	/**
	 * Weights the lower level by the part above start and the upper level by end, both in 256ths,
	 * and adds whole columns in between. E.g. levels 2 and 4 with start 64 and end 128 give
	 * 0.75*s(2) + s(3) + 0.5*s(4). On a single level only end minus start counts, so 64 to 128
	 * gives 0.25*s.
	 */
	public float weightedSum(ColumnSet columns) {
		int start = getStartY();
		int end = getEndY();
		int lower = Math.min(getIndex(), getDepth());
		int upper = Math.max(getIndex(), getDepth());
		float result = 0;
		if (lower == upper) {
			float factor = (end - start) / 256.0F;
			result = factor * sampleAt(columns, upper);
		}
		else {
			float factor1 = (256.0F - start) / 256.0F;
			result += factor1 * sampleAt(columns, lower);
			// Accumulate full columns between the endpoints
			for(int i=(lower + 1); i < upper; i++) {
				result += sampleAt(columns, i);
			}
			float factor2 = end / 256.0F;
			result += factor2 * sampleAt(columns, upper);
		}
		return result;
	}
	/**
	 * A level with no column entry uses the set's default scale.
	 */
	private float sampleAt(ColumnSet columns, int idx) {
		ColumnEntry column = columns.getColumn(idx);
		if (column == null) {
			return columns.getDefaultScale();
		}
		return column.getScale();
	}
	/**
	 * Orders by key first and by x when the keys are equal.
	 */
	@Override
	public boolean isDescending() {
		if (startKey == endKey) {
			return startX > endX;
		}
		else {
			return startKey > endKey;
		}
	}
	public short getEndKey() {
		return endKey;
	}
	public short getStartKey() {
		return startKey;
	}
	public short getKind() {
		return startKey;
	}
	public short getKindCode() {
		return endKey;
	}
	/**
	 * Passes the coordinates to AnchorSegment before checking them, so a bad value throws after
	 * the super constructor has run; phase stays 0.
	 */
	public BoundedCurveSegment(int x1, int y1, int x2, int y2,
			short key1, int level1, short key2, int level2) {
		super(x1, y1, x2, y2);
		checkRange(x1, 0, 1023, com.drew.metadata.CON.K(""));
		checkRange(x2, 0, 1023, HeaderKeys.decode(""));
		checkRange(y1, 0, 255, com.drew.metadata.CON.K(""));
		checkRange(y2, 0, 255, HeaderKeys.decode(""));
		checkRange(key1, 0, 255, com.drew.metadata.CON.K(""));
		checkRange(key2, 0, 255, HeaderKeys.decode(""));
		checkRange(level1, 0, 65280, com.drew.metadata.CON.K(""));
		checkRange(level2, 0, 65280, HeaderKeys.decode(""));
		startKey = key1;
		startLevel = level1;
		endKey = key2;
		endLevel = level2;
	}
	/**
	 * Leaves every field at zero, which all checked ranges allow.
	 */
	public BoundedCurveSegment() {
	}
	/**
	 * Both bounds are inclusive: for 0 to 255, the values 0 and 255 pass and 256 throws.
	 */
	private void checkRange(int value, int min, int max, String name) {
		if ((value < min) || (value > max)) {
			throw new IllegalArgumentException(name +
					com.drew.metadata.CON.K("")
					+ min + HeaderKeys.decode("") + max);
		}
	}
	/**
	 * Stores into the end key, not an x coordinate; the short cast runs before the check, so 65537
	 * becomes 1 and passes.
	 */
	public void setX(int value) {
		setEndKeyShort((short)value);
	}
	public void setStartKey(short levelValue) {
		checkRange(levelValue, 0, 255, com.drew.metadata.CON.K(""));
		startKey = levelValue;
	}
	/**
	 * Accepts 0 to 65536, a higher top than the constructor's 65280, and writes startLevel.
	 */
	public void setDepth(int heightValue) {
		checkRange(heightValue, 0, 65536, com.drew.metadata.CON.K(""));
		startLevel = heightValue;
	}
	public void setStartKeyShort(int keyValue) {
		setStartKey((short)keyValue);
	}
	/**
	 * Stores phase without any range check.
	 */
	public void setFlag(int yValue) {
		this.phase = yValue;
	}
	public void setEndKeyShort(short startKeyValue) {
		checkRange(startKeyValue, 0, 255, HeaderKeys.decode(""));
		endKey = startKeyValue;
	}
	/**
	 * Writes endLevel with the same 0 to 65536 bound as setDepth.
	 */
	public void setMode(int endKeyValue) {
		checkRange(endKeyValue, 0, 65536, HeaderKeys.decode(""));
		endLevel = endKeyValue;
	}
}
