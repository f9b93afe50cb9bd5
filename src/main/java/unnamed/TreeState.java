package unnamed;

import java.util.StringTokenizer;

import javax.swing.JTree;

/**
 * Keeps which rows of a tree are expanded, as the row numbers from a first row on, so that the expansion
 * survives a new model.
 */
public final class TreeState {

	private static final char SEPARATOR = ',';

	// the expanded rows from the given row on, each as its distance to that row
	public static String getState(JTree tree, int row) {
		StringBuilder state = new StringBuilder();
		// Only visible rows are counted, so expanded rows under a collapsed parent are not kept.
		for (int i = row; i < tree.getRowCount(); i++) {
			if (tree.isExpanded(i)) {
				if (state.length() > 0)
					state.append(SEPARATOR);
				// Rows 5 and 7 taken from row 3 give "2,4".
				state.append(i - row);
			}
		}
		return state.toString();
	}

	// expands the rows of a state taken with getState, top down, so that each row number holds again
	public static void setState(JTree tree, int row, String state) {
		// An empty state expands nothing; a token that is not a number throws
		// NumberFormatException.
		StringTokenizer rows = new StringTokenizer(state, String.valueOf(SEPARATOR));
		while (rows.hasMoreTokens()) {
			tree.expandRow(row + Integer.parseInt(rows.nextToken()));
		}
	}

	private TreeState() {
	}
}
