package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The columns of a sheet that have their own width, and the width of the others.
 */
public class ColumnSet {
	private final Map<Integer, ColumnEntry> columns = new HashMap<>();
	private final float defaultScale;

	public ColumnSet(float defaultScale) {
		this.defaultScale = defaultScale;
	}

	public void setColumn(int index, ColumnEntry column) {
		// Setting an index again replaces its column. A null column makes getColumn report the
		// default width again.
		columns.put(index, column);
	}

	/** The column of the given index, or null if it has the default width */
	public ColumnEntry getColumn(int index) {
		return columns.get(index);
	}

	public float getDefaultScale() {
		return defaultScale;
	}
}
