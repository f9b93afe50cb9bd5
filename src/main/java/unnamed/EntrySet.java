package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The entries of a {@link KeyedMap} as a set.
 */
public class EntrySet extends AbstractSet {
  public final KeyedMap map;

  public EntrySet(final KeyedMap map) {
    this.map = map;
  }

  @Override
  public Iterator iterator() {
    return new EntryIterator(this);
  }

  @Override
  public int size() {
    // Reads the map's size field directly rather than counting entries.
    return this.map.size;
  }
}
