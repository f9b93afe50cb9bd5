package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtils {
	/**
	 * Merge two maps together, producing a new map that is the combination of these two.
	 * Any conflicting keys that exist in both maps <b>WILL</b> be overwritten by the second.
	 * If one of the maps is null, a copy of the other will be returned. If both are null,
	 * null will be returned.
	 * @param m1 map 1
	 * @param m2 map 2
	 * @return a <strong>new</strong> map (hashmap) containing all values from both maps
	 */
	public static <K, V> Map<K, V> merge(Map<K, V> m1, Map<K, V> m2) {
		Map<K, V> merged = null;
		if (m1==null || m1.size()==0 && m2!=null) {
			merged = copyOf(m2);
		} else if (m2==null || m2.size()==0) {
			merged = copyOf(m1);
		} else {
			merged = copyOf(m1);
			merged.putAll(m2);
		}
		
		return merged;
	}
	
	public static <K, V> Map<String, V> prefixKeys(Map<K, V> m, String prefix) {
		if (m == null) {
			return null;
		}
		Map<String, V> pfxdMap = new HashMap<String, V>();
		Iterator<Map.Entry<K, V>> it = m.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<K, V> entry = it.next();
            K key = entry.getKey();
            V value = entry.getValue();
            pfxdMap.put(prefix + '.' + key.toString(), value);
        }		
		
		return pfxdMap;
	}
	
	/**
	 * Return a (new) copy of the given map
	 * @param m the map to copy
	 * @return a <strong>new</strong> (hashmap) containing copies of all the values in the given map
	 */
	public static <K, V> Map<K, V> copyOf(Map<K, V> m) {
		if (m==null) {
			return null;
		}
		Map<K, V> copy = new HashMap<K, V>();
		copy.putAll(m);
		return copy;
	}
}
