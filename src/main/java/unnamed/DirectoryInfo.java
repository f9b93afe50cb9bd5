package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A directory entry of a compound file that holds other entries. When written, its children
 * are ordered by name (shorter names first, then by the upper-case name) and linked as a chain:
 * the first is its child, each points to the one after it as its next.
 */
public class DirectoryInfo extends StorageEntry implements BlockHeader {

    private static final Comparator<StorageEntry> ORDER = new Comparator<StorageEntry>() {
        public int compare(StorageEntry a, StorageEntry b) {
            // Length decides first: "Zz" comes before "Aaa".
            int result = a.getName().length() - b.getName().length();
            return result != 0 ? result : a.getName().toUpperCase().compareTo(b.getName().toUpperCase());
        }
    };

    private final List<StorageEntry> children = new ArrayList<StorageEntry>();

    public DirectoryInfo(String name) {
        setName(name);
        // Type 1 is the storage kind that DirectoryTable.create reads back as a DirectoryInfo.
        setEntryType((byte) 1);
        setFlags((byte) 1);
    }

    public DirectoryInfo(int index, byte[] data, int offset) {
        super(index, data, offset);
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    /** The entries held here */
    public Iterator getChildren() {
        return children.iterator();
    }

    public void addChild(StorageEntry entry) {
        children.add(entry);
    }

    public boolean removeChild(StorageEntry entry) {
        return children.remove(entry);
    }

    @Override
    public void prepareWrite() {
        // Sorts a copy, so the children list keeps the order of adding.
        List<StorageEntry> sorted = new ArrayList<StorageEntry>(children);
        Collections.sort(sorted, ORDER);
        // With no children, the child link is null.
        setChild(sorted.isEmpty() ? null : sorted.get(0));
        for (int i = 0; i < sorted.size(); i++) {
            StorageEntry entry = sorted.get(i);
            // Previous links are cleared; the chain runs only through next, and the last entry's
            // next is null.
            entry.setPrevious(null);
            entry.setNext(i + 1 < sorted.size() ? sorted.get(i + 1) : null);
        }
    }

    /** The size of a directory's stream counts its blocks */
    public void setBlockCount(int count) {
        // The size holds the number of blocks, not of bytes.
        setSize(count);
    }
}
