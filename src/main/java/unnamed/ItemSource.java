package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Row model that is backed by a list of items and a set of columns.
 *
 */
public abstract class ItemSource implements SliderPainterA {

	private List<?> items;
	private List<LazyItemList> lazyItems;
	private ListContext[] columns;
	private CellReader cellReader;

	/**
	 * Gets the items this model is based on.
	 */
	public final List<?> getItems() {
		return items;
	}

	/**
	 * Gets the item of the given row.
	 */
	public final Object getItem(int row) {
		return items.get(row);
	}

	public abstract ListContext[] createColumns();

	// created on first use: a subclass's fields aren't set yet while this class is built
	private ListContext[] columns() {
		if (columns == null) {
			columns = createColumns();
		}
		return columns;
	}

	/**
	 * Gets the items of the given model.
	 */
	public static List itemsOf(ItemSource model) {
		return model.items;
	}

	public final int getRowCount() {
		return items == null ? 0 : items.size();
	}

	public final int getColumnCount() {
		return columns().length;
	}

	public final Object getValueAt(int row, int col) {

		if (lazyItems != null) {
			for (LazyItemList lazyItem : lazyItems) {
				lazyItem.loadItem(row);
			}
		}

		cellReader.read(columns()[col], items.get(row));
		final ReadResult result = cellReader.getResult();
		return result.isNull() ? null : result.getValue();
	}

	/**
	 * Updates the items of this model.
	 *
	 * @param objects
	 * @param notify true to call {@link #onDataChanged()}.
	 */
	public void setItems(List<?> objects, boolean notify) {

		if (this.items != null) {
			if (this.items instanceof CheckPainter) {
				((CheckPainter) this.items).removeListener(this);
			}

			if (lazyItems != null) {
				for (LazyItemList lazyItem : lazyItems) {
					lazyItem.clear();
				}
			}
		}

		lazyItems = null;
		cellReader = null;

		this.items = objects == null ? Collections.emptyList() : objects;

		// load lazily unless the list has a fixed size
		boolean lazy = false;

		if (objects instanceof CheckPainter) {
			((CheckPainter) objects).addListener(this);
			lazy = !((CheckPainter) objects).isMutable();
		} else if (objects != null) {
			lazy = true;
		}

		if (columns().length != 0) {
			cellReader = new CellReader(this, columns()[0]);
		}

		if (lazy) {
			lazyItems = createLazyItems(columns());
			for (LazyItemList lazyItem : lazyItems) {
				lazyItem.initialize();
			}
		}

		if (notify) {
			onDataChanged();
		}
	}

	private List<LazyItemList> createLazyItems(ListContext[] contexts) {
		List<LazyItemList> ret = new ArrayList<LazyItemList>(contexts.length);
		for (ListContext ctx : contexts) {
			ret.add(new LazyItemList(this, ctx));
		}
		return ret;
	}

	@Override
	public final void elementChanged(CheckPainter drawComponent, int idx) {
		onItemUpdated(idx);
	}

	@Override
	public final void elementReplaced(CheckPainter drawComponent, int idx, Object value) {

		if (lazyItems != null) {
			for (LazyItemList lazyItem : lazyItems) {
				LazyItemList.unloadItem(lazyItem, idx);
			}
		}

		onItemUpdated(idx);
	}

	/**
	 * Called if a single item has been updated.
	 */
	public abstract void onItemUpdated(int index);

	@Override
	public final void elementsRemoved(CheckPainter drawComponent, int firstIdx, List list) {

		if (list.size() == 0) {
			return;
		}

		if (this.lazyItems != null) {
			for (LazyItemList lazyItem : lazyItems) {
				LazyItemList.removeItems(lazyItem, firstIdx, list.size());
			}
		}

		onRangeRemoved(firstIdx, list.size());
	}

	/**
	 * Called if the value of one cell has changed.
	 */
	public abstract void onCellUpdated(int row, int column);

	@Override
	public final void elementsAdded(CheckPainter drawComponent, int firstIdx, int range) {

		if (range == 0) {
			return;
		}

		if (this.lazyItems != null) {
			for (LazyItemList lazyItem : lazyItems) {
				LazyItemList.insertPlaceholders(lazyItem, firstIdx, range);
			}
		}

		onRangeInserted(firstIdx, range);
	}

	/**
	 * Called if items have been inserted at the given index.
	 */
	public abstract void onRangeInserted(int firstIdx, int range);

	public abstract void onRangeRemoved(int firstIdx, int range);

	/**
	 * Fired if the model has been completely changed.
	 */
	public abstract void onDataChanged();


}
