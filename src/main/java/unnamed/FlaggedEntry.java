/*
 * ChangeSet that also records the Owner3 that produced it and a boolean flag fixed at
 * construction.
 */
package unnamed;

public class FlaggedEntry extends ChangeSet {

  private boolean flagged;
  public final Owner3 source;

  public FlaggedEntry(Owner3 source, ValueBase store, Object key,
                                  boolean isAdd, Object oldValue, Object newValue,
                                  boolean isClearing, boolean hasOldValue) {
    // entries are not flagged by default
    this(source, store, key, isAdd, oldValue, newValue, isClearing, hasOldValue, false);
  }

  public FlaggedEntry(Owner3 source, ValueBase store, Object key,
                                  boolean isAdd, Object oldValue, Object newValue,
                                  boolean isClearing, boolean hasOldValue, boolean flagged) {
    super(store, key, isAdd, oldValue, newValue, isClearing, hasOldValue);
    this.source = source;
    this.flagged = flagged;
  }

  public boolean isFlagged() {
    return flagged;
  }
}
