/*
 * Checks an editable overlay on a read-only sheet. findOrDelegate answers from the sheet until a
 * cell is edited, and getOrCreate makes an edited cell or returns the one already made. applyAll
 * writes the edited cells into a target through the row and cell objects the target creates.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ResolverCacheTest {

	/** A sheet with cells at row 0, columns 0 and 1. */
	private final ValueType3 sheet = (row, column) -> row != 0 || column > 1 ? null : new ValueHolder() {
		// getSize and getValueCount echo the row and column the cell was asked for.
		public int getSize() {
			return row;
		}

		public Object getValueObject() {
			return this;
		}

		public int getValueCount() {
			return column;
		}
	};

	/**
	 * Each call on a created target cell is logged here as row, column, method name and argument.
	 */
	private final List<String> written = new ArrayList<String>();

	/** A sheet to copy into, that notes each value written and where. */
	private final TargetStore target = new TargetStore() {
		// find finds nothing, so every written cell comes through create.
		public TargetGroup find(int row) {
			return null;
		}

		public TargetGroup create(final int row) {
			return new TargetGroup() {
				public SharedEntry find(int column) {
					return null;
				}

				public SharedEntry create(final int column) {
					return (SharedEntry) Proxy.newProxyInstance(getClass().getClassLoader(),
							new Class<?>[] {SharedEntry.class}, (proxy, method, args) -> {
								written.add(row + "," + column + " " + method.getName() + " " + args[0]);
								return null;
							});
				}
			};
		}
	};

	@Test
	void editedCellsStayInTheForkUntilCopied() {
		ResolverCache fork = new ResolverCache(sheet);
		// Before any edit, the fork hands back the sheet's own cell, not an edited one.
		assertFalse(fork.findOrDelegate(0, 0) instanceof TypedValue2);
		fork.getOrCreate(0, 1).setValue(new StringValue("b"));
		TypedValue2 first = fork.getOrCreate(0, 0);
		first.setValue(new ConstantExpression(5));
		// A second getOrCreate returns the same edited cell, not a new one.
		assertSame(first, fork.getOrCreate(0, 0));
		assertSame(first, fork.findOrDelegate(0, 0));
		assertEquals(5.0, first.getDoubleValue(), 0);
		// A number value has no string form here.
		assertThrows(RuntimeException.class, first::getStringValue);

		fork.applyAll(target);
		// The number goes to setSpeed and the string to setName, in column order rather than edit
		// order, since column 1 was edited first.
		assertEquals(List.of("0,0 setSpeed 5.0", "0,1 setName b"), written);
	}

	@Test
	void onlyCellsOfTheSheetCanBeEdited() {
		ResolverCache fork = new ResolverCache(sheet);
		// (3, 3) has no cell in the sheet.
		assertThrows(UnsupportedOperationException.class, () -> fork.getOrCreate(3, 3));
		// An anonymous FileEntry is not a value the cell accepts.
		assertThrows(IllegalArgumentException.class, () -> fork.getOrCreate(0, 0).setValue(new FileEntry() {
		}));
	}
}
