/*
 * Keeps TableEntry records both in a list, which fixes their order for iteration and
 * serialization, and in a map keyed by id for lookup; every add and remove goes to both. The table
 * reads itself from a TokenReader as a short count followed by that many entries, and writeTo
 * writes the same layout through a DataWriter. The record type from getType picks which labels
 * toString uses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class EntryTable extends Record3 {
    /**
     * Insertion order, which writeTo, getIds, iterator and toString all follow.
     */
    private List<TableEntry> entries;
    /**
     * Id lookup into the same objects held in entries.
     */
    private Map<Integer, TableEntry> entryIndex;
    private static final int[] EMPTY = new int[0];

    /**
     * Returns null for an unknown id.
     */
    public final TableEntry getEntry(int id) {
        Integer key = id;
        return entryIndex.get(key);
    }

    public int size() {
        return entries.size();
    }

    @Override
    public final void writeTo(DataWriter out) {
        int size = entries.size();
        out.writeShort(size);
        for (int i = 0; i < size; ++i)
            entries.get(i).writeTo(out);
    }

    /**
     * Ids in list order; an empty table gets the shared zero-length EMPTY array rather than a new
     * one.
     */
    public final int[] getIds() {
        int count = size();
        if (count < 1)
            return EMPTY;

        int[] ids = new int[count];
        for (int i = 0; i < count; ++i) {
            TableEntry entry = entries.get(i);
            ids[i] = entry.id;
        }
        return ids;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * If the stream holds the same id twice, the list keeps both entries while the index points at
     * the later one.
     */
    public EntryTable(TokenReader stream) {
        int size = stream.readShort();
        entries = new ArrayList<TableEntry>(size + 2);
        entryIndex = new HashMap<Integer, TableEntry>();

        for (int i = 0; i < size; ++i) {
            TableEntry entry = new TableEntry(stream);
            entries.add(entry);
            entryIndex.put(entry.id, entry);
        }
    }

    public final Iterator<TableEntry> iterator() {
        return entries.iterator();
    }

    @Override
    public int getLength() {
        // Two bytes for the count plus six per entry, so 3 entries give 2 + 18 = 20.
        return 2 + entries.size() * 6;
    }

    /**
     * For an unknown id the lookup gives null, and both removals then change nothing.
     */
    public final void removeEntry(int id) {
        Integer key = id;
        TableEntry entry = entryIndex.get(key);
        entries.remove(entry);
        entryIndex.remove(key);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        String startToken;
        String tableName;
        String indent;
        // Record type 27 selects one set of labels, and any other type selects the other set.
        if (getType() == 27) {
            tableName = TableStrings.decode("");
            indent = com.drew.imaging.webp.nUl.K("");
            startToken = TableStrings.decode("");
        }
        else {
            tableName = com.drew.imaging.webp.nUl.K("");
            indent = TableStrings.decode("");
            startToken = com.drew.imaging.webp.nUl.K("");
        }
        sb.append(TableStrings.decode("") + tableName +
                com.drew.imaging.webp.nUl.K("")).append("\n");

        sb.append(TableStrings.decode("")).append(getType()).append("\n");
        sb.append(com.drew.imaging.webp.nUl.K("")).append(size()).append("\n");
        // Walks the iterator in step with size(), printing the id, start and end of each entry.
        Iterator it = iterator();
        for (int i = 0; i < size(); ++i) {
            TableEntry entry = (TableEntry) it.next();
            sb.append(TableStrings.decode("")).append(indent).
                    append(com.drew.imaging.webp.nUl.K("")).append(entry.id).append("\n");
            sb.append(TableStrings.decode("")).append(startToken).
                    append(com.drew.imaging.webp.nUl.K("")).append(entry.start).append("\n");
            sb.append(TableStrings.decode("")).append(startToken).
                    append(com.drew.imaging.webp.nUl.K("")).append(entry.end).append("\n");
        }

        sb.append(TableStrings.decode("") + tableName +
                com.drew.imaging.webp.nUl.K("")).append("\n");
        return sb.toString();
    }

    public EntryTable()
    {
        entries = new ArrayList<TableEntry>();
        entryIndex = new HashMap<Integer, TableEntry>();
    }

    /**
     * An existing id is updated in place and keeps its position in the list; a new id is appended
     * to the end.
     */
    public void putEntry(int id, int start, int end) {
        Integer key = id;
        TableEntry entry = entryIndex.get(key);
        if (entry == null) {
            entry = new TableEntry(id, start, end);
            entryIndex.put(key, entry);
            entries.add(entry);
        }
        else {
            entry.id = id;
            entry.start = start;
            entry.end = end;
        }
    }
}
