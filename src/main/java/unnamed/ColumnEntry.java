package unnamed;

/**
 * A column with its own width.
 */
public class ColumnEntry {
	private final float scale;

	/**
	 * The scale is stored as given. No range is checked.
	 */
	public ColumnEntry(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}
}
