package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cache entries of the cells that hold formulas, by cell.
 */
public final class LayerMap {

	/**
	 * Insertion order is kept, so schedule visits cells in the order they were first put. Putting
	 * again for a cell already present keeps its place.
	 */
	private final Map<TileInfo, CompositeFilter> entries = new LinkedHashMap<TileInfo, CompositeFilter>();

	public CompositeFilter get(TileInfo cell) {
		return entries.get(cell);
	}

	public void put(TileInfo cell, CompositeFilter entry) {
		entries.put(cell, entry);
	}

	public CompositeFilter remove(TileInfo cell) {
		return entries.remove(cell);
	}

	public void clear() {
		entries.clear();
	}

	/** Applies the task to each entry. */
	public void schedule(FilterNodeTask task) {
		// The copy lets the task put or remove entries during the run. Entries it adds are not
		// visited; entries it removes still are.
		for (CompositeFilter entry : new ArrayList<CompositeFilter>(entries.values())) {
			task.apply(entry);
		}
	}
}
