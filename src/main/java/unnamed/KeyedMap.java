package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A hash map whose views ({@link KeySetView}, {@link EntrySet}) walk its entries in the order they were put.
 */
public class KeyedMap {
   /**
    * Kept equal to entries.size(); changing entries directly would leave it wrong.
    */
   public int size;
   final Map<Object, Map.Entry> entries = new LinkedHashMap<>();

   public Object put(Object key, Object value) {
      Map.Entry entry = this.entries.get(key);
      if (entry != null) {
         // An existing key keeps its entry and its place in the order; the old value is returned
         // and size does not change.
         return entry.setValue(value);
      }
      // A new key goes to the end of the order.
      this.entries.put(key, new AbstractMap.SimpleEntry(key, value));
      this.size++;
      return null;
   }

   public boolean containsKey(Object key) {
      return this.entries.containsKey(key);
   }

   /** Removes the entry of the key; returns it, or null when the map has none. */
   public Map.Entry removeKey(Object key) {
      Map.Entry entry = this.entries.remove(key);
      if (entry != null) {
         this.size--;
      }
      return entry;
   }

   public void clear() {
      this.entries.clear();
      this.size = 0;
   }
}
