package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompositeFilterTest {

	/**
	 * Collects each formula the listener is told was cleared, so the test can count them.
	 */
	private final List<CompositeFilter> cleared = new ArrayList<CompositeFilter>();

	private final TileListener listener = new TileListener() {
		public void reset() {
		}

		public void onTileAdded(int sheet, int row, int column, TileEntry entry) {
		}

		public void onTileReused(int sheet, int row, int column, FileEntry value) {
		}

		public void onTileCreated(int sheet, int row, int column, TileInfo cell, FilterNode entry) {
		}

		public void onDependentCleared(CompositeFilter entry) {
			cleared.add(entry);
		}
	};

	/** A formula result worked out from the cell and from one blank cell (row 5, column 6). */
	private CompositeFilter formulaReading(TileEntry cell, FileEntry result) {
		CompositeFilter formula = new CompositeFilter();
		EventDispatcher frame = new EventDispatcher(formula);
		frame.addListener(cell);
		// Records the blank cell read at row 5, column 6; a later value there must clear the
		// result.
		frame.update(0, 0, 5, 6);
		frame.dispatch(result);
		return formula;
	}

	@Test
	void aChangedInputClearsTheResultsBuiltOnIt() {
		TileEntry cell = new TileEntry(new ConstantExpression(1));
		FileEntry result = new ConstantExpression(2);
		CompositeFilter formula = formulaReading(cell, result);
		assertSame(result, formula.getValue());
		assertTrue(formula.isActive());

		// Setting an equal value reports no change; only a different value does.
		assertFalse(cell.updateType(new ConstantExpression(1)));
		assertTrue(cell.updateType(new ConstantExpression(3)));
		// Releasing the changed cell clears the formulas built on it and tells the listener once
		// for each.
		cell.release(listener);
		assertNull(formula.getValue());
		assertEquals(1, cleared.size());

		// cleared formulas no longer hear of the cell
		cell.release(listener);
		assertEquals(1, cleared.size());
	}

	@Test
	void aValueInAReadBlankCellClearsTheResult() {
		CompositeFilter formula = formulaReading(new TileEntry(new ConstantExpression(1)), BoolValue.TRUE);
		// A neighbouring column or another position leaves the result; only the exact cell read
		// clears it.
		formula.update(new TilePosition(0, 0), 5, 7, listener);
		assertSame(BoolValue.TRUE, formula.getValue());
		formula.update(new TilePosition(0, 1), 5, 6, listener);
		assertSame(BoolValue.TRUE, formula.getValue());
		formula.update(new TilePosition(0, 0), 5, 6, listener);
		assertNull(formula.getValue());
	}
}
