package unnamed;

/**
 * A cell as the evaluation cache sees it: its kind (the kinds of
 * {@link TimelapseSettings}: 0 number, 1 text, 2 formula, 3 blank, 4 truth
 * value, 5 error), its row and column, and its plain value.
 */
public interface TileInfo {

	/**
	 * The kind tells which of the value getters below applies.
	 */
	int getKind();

	int getZoom();

	int getPass();

	double getNumber();

	String getText();

	boolean isTrue();

	int getErrorCode();
}
