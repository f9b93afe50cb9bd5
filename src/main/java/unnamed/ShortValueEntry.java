/*
 * ValueEntry subtype for short values; each constructor only forwards to the matching superclass
 * constructor.
 */
package unnamed;

public class ShortValueEntry extends ValueEntry {

  public ShortValueEntry() {
  }

  public ShortValueEntry(final String name) {
    super(name);
  }

  public ShortValueEntry(final int tag, final short baseId, final int baseType, final short value) {
    super(tag, baseId, baseType, value);
  }
}
