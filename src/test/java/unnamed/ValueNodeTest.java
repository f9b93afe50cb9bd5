/*
 * Checks a ValueNode column on a TableNode that binds a list of Item beans to a JTable through the
 * property name. The fields build a new node and column for each test method, since JUnit creates
 * a new instance per method. The tests follow the column's binder through committing an item,
 * reading and writing its cell and flushing, then disabling, reindexing after a removal, and
 * refusing changes after activate.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class ValueNodeTest {

	public static final class Item {
		private String name;

		public Item(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	private final List<Item> items = new ArrayList<Item>();
	private final TableNode<Item, List<Item>, JTable> node = new TableNode<Item, List<Item>, JTable>(
			BindingMode.READ, items, NullSentinel.<List<Item>>create(), new JTable(), NullSentinel.<JTable>create(), "t");
	private final ValueNode column = node.addColumn(new BindingContext<Item, Object>(NullSentinel.<Item>create(), "name"), "Name");

	@Test
	void aCellIsEditedThroughItsColumn() {
		Item item = new Item("a");
		// The item is committed to the column and refreshed, so the binder reads its name, a.
		ValueNode.commitValue(column, item);
		ValueNode.refresh(column);
		assertEquals("a", column.getBinder().read(null));
		// Writing through the binder sets the Item's name, and resolveValue reports SUCCESS.
		column.getBinder().write(null, "b");
		assertEquals(ResultKind.SUCCESS, ValueNode.resolveValue(column).getKind());
		assertEquals("b", item.getName());

		// After flushPending the binder holds no value: it reads null, and resolveValue reports
		// FAILED.
		ValueNode.flushPending(column);
		assertNull(column.getBinder().read(null));
		assertEquals(ResultKind.FAILED, ValueNode.resolveValue(column).getKind());
	}

	@Test
	void disabledColumnsRefuseEditsAndColumnsKeepTheirIndexes() {
		column.setEnabled(false);
		assertThrows(UnsupportedOperationException.class, () -> column.getBinder().write(null, "x"));
		column.setEnabled(true);
		assertEquals(1, node.getColumns().size());
		node.addColumn(new BindingContext<Item, Object>(NullSentinel.<Item>create(), "name"), "Second");
		// The second column takes index 1, and removing the first moves it to index 0.
		assertEquals(1, node.getColumn(1).getIndex());
		node.removeColumnAt(0);
		assertEquals(0, node.getColumn(0).getIndex());
	}

	@Test
	void aBoundTableKeepsItsColumns() {
		// Once the node is activated, the column refuses label and type changes.
		node.activate();
		assertThrows(IllegalStateException.class, () -> column.setLabel("x"));
		assertThrows(IllegalStateException.class, () -> column.setValueType(String.class));
	}
}
