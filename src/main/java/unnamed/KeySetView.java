/*
 * Presents a KeyedMap's keys as a live Set: size, membership, removal and clearing all act
 * directly on the backing map, and iteration uses a MapViewIterator over this view.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class KeySetView extends AbstractSet {
   public final KeyedMap map;

   @Override
   public int size() {
      return this.map.size;
   }

   @Override
   public Iterator iterator() {
      return new MapViewIterator(this);
   }

   public KeySetView(KeyedMap map) {
      this.map = map;
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   @Override
   public boolean contains(Object object) {
      return this.map.containsKey(object);
   }

   @Override
   public boolean remove(Object object) {
      return this.map.removeKey(object) != null;
   }
}
