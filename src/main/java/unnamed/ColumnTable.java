/*
 * Gives one access object over a symbol store and the entry table taken from it, answering name,
 * index, label, value, slot and group lookups by delegating to one or the other. Instances are
 * built only through fromTable, which returns null for a null store. Values handed out by getValue
 * are ValueWrapper objects, and indexOfValue unwraps that same type, so the two are used as a
 * pair.
 */
package unnamed;

/**
 * Access to a symbol store and its entry table.
 */
public final class ColumnTable implements TableAccess, ValueAccess, SettingsSource, Table {

    /** Table entries. */
    private final EntryTable table;
    /** Symbol elements. */
    private final SymbolStore symbols;

    /**
     * Creates access to the given symbol store.
     */
    private ColumnTable(SymbolStore symbols) {
        this.symbols = symbols;
        // The table is fetched once here; every table-based lookup below uses this cached
        // reference.
        this.table = symbols.getTable();
    }

    public Item2[] getItems(ValueHolder dt) {
        // Expects a HolderNode whose node content is an ItemGroup; any other type fails with
        // ClassCastException.
        ValueNode dmu = ((HolderNode) dt).getNode();
        ItemGroup ea = (ItemGroup) dmu.getContent();
        return ea.getItems();
    }

    public KeyValuePair getEntry(int idx) {
        return table.getPair(idx);
    }

    public int getLength(int len) {
        return table.getLength(len);
    }

    public ValueType3 getValue(int valueIdx) {
        ValueData value = symbols.getValue(valueIdx);
        return new ValueWrapper(value);
    }

    public int countOf(String name) {
        // The name is first turned into a symbol index, which the table then counts.
        int symbolIdx = symbols.indexOf(name);
        return table.countOf(symbolIdx);
    }

    public String getName(int symbolIdx) {
        return table.getName(symbolIdx);
    }

    public int getIndex(String name) {
        return symbols.indexOf(name);
    }

    public String getLabel(int symbolIdx) {
        return symbols.getLabel(symbolIdx);
    }

    public String getText(RecordEntry2 idx) {
        TableEntry entry = table.getEntry(idx.getIndex());
        return entry.getName();
    }

    public int resolve(String name, String pos) {
        return table.resolve(name, pos);
    }

    public int indexOfValue(ValueType3 valueIdx) {
        // Only accepts objects produced by getValue; any other ValueType3 fails the cast.
        ValueData unit = ((ValueWrapper) valueIdx).unwrap();
        return symbols.indexOfValue(unit);
    }

    /**
     * Factory; returns null for a null store.
     * @param symbols
     */
    public static ColumnTable fromTable(SymbolStore symbols) {
        if (symbols == null) {
            return null;
        }
        return new ColumnTable(symbols);
    }

    public Slot wrapCell(RecordEntry2 idx) {
        int symbolIndex = idx.getIndex();
        TableEntry entry = table.getEntry(symbolIndex);
        // The slot keeps the table index alongside the entry.
        return new EntrySlot(entry, symbolIndex);
    }

    /**
     * Finds an entry by name (case-insensitive) at the given level,
     * falling back to level -1 when nothing matches.
     */
    public Slot lookupSlot(String name, int i) {
        for (int x = 0; x < table.size(); x++) {
            TableEntry entry = table.getEntry(x);
            // Entry levels sit one above the argument, so i = 0 matches level-1 entries.
            if (entry.getLevel() == i + 1) {
                if (name.equalsIgnoreCase(entry.getName())) {
                    return new EntrySlot(entry, x);
                }
            }
        }
        // Fallback pass: lookupSlot("X", 2) scans level 3, then recurses with -1 to scan level 0;
        // this check ends the recursion after that second pass.
        if (i == -1) {
            return null;
        }
        return this.lookupSlot(name, -1);
    }

    public CellRange getCells(int i, int j) {
        return table.getCells(i, j);
    }

    public GroupKey lookupGroup(String name) {
        return table.findGroup(name);
    }

    public String nameOf(GroupKey hashcode) {
        return table.nameOf(hashcode.first(), hashcode.second());
    }

    public SettingsMode getDefaults() {
        return SettingsMode.DEFAULT;
    }
}
