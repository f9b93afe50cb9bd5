package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the entries of a {@link KeyedMap}; subclasses give out the part of each entry they stand for.
 */
public abstract class BaseEntryIterator implements Iterator {
  private final Iterator<Map.Entry> entries;

  public BaseEntryIterator(final KeyedMap map) {
    // The values of entries are themselves Map.Entry objects. remove is not overridden, so it
    // throws UnsupportedOperationException.
    this.entries = map.entries.values().iterator();
  }

  @Override
  public boolean hasNext() {
    return this.entries.hasNext();
  }

  /**
   * Past the end this throws NoSuchElementException, as the wrapped iterator does.
   */
  public Map.Entry nextEntry() {
    return this.entries.next();
  }
}
