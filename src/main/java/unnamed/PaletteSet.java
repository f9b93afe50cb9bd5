/*
 * Passes the inherited FIRST_KEYS, SECOND_KEYS and THIRD_KEYS tables to DescriptorTable2.of and
 * exposes the result as TABLES.
 */
package unnamed;

public interface PaletteSet
  extends KeyTableCore, KeyTablePrimary, KeyTableSecondary, KeyTableExtra {
  public EntryKey[] TABLES = DescriptorTable2.of(new EntryKey[][] {
                                          FIRST_KEYS,
                                          SECOND_KEYS,
                                          THIRD_KEYS});
}
