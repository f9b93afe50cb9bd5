package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The cache entries of the cells that hold plain values, by place.
 */
public final class TileMap {

	/**
	 * Keys are equal by place, so each cell has at most one entry; put replaces an earlier one.
	 */
	private final Map<TileKey, TileEntry> entries = new HashMap<TileKey, TileEntry>();

	public TileEntry get(TileKey key) {
		return entries.get(key);
	}

	public void put(TileKey key, TileEntry entry) {
		entries.put(key, entry);
	}

	public TileEntry remove(TileKey key) {
		// Returns the removed entry, or null if there was none.
		return entries.remove(key);
	}

	public void clear() {
		entries.clear();
	}
}
