package unnamed;

import java.util.Map;

/**
 * An iterator over the entries of an entry set.
 */
public class EntryIterator extends BaseEntryIterator {
  /**
   * The source entry set.
   */
  public final EntrySet source;

  /**
   * Builds a new instance.
   *
   * @param source The source entry set.
   */
  public EntryIterator(final EntrySet source) {
    super(source.map);
    this.source = source;
  }

  @Override
  public Map.Entry next() {
    return nextEntry();
  }

}
