/*
 * Orders map entries by the toString of their keys, ignoring case, so "b" and "B" compare equal;
 * keys must not be null.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public class EntryKeyComparator implements Comparator<Map.Entry<Object, Object>> {

	public final StringTable owner;

	public EntryKeyComparator(StringTable owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Map.Entry<Object, Object> e1, Map.Entry<Object, Object> e2) {
		return e1.getKey().toString().compareToIgnoreCase(e2.getKey().toString());
	}
}
