package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The directory of a compound file: its entries, 128 bytes each, in a chain of big blocks.
 * Entry 0 is the root; each directory's children are found through its child link and the
 * previous and next links of the children.
 */
public class DirectoryTable implements BlockOwner, Writable {

    /**
     * Entry type bytes, read at offset 0x42 of each entry.
     */
    private static final byte STORAGE = 1;
    private static final byte STREAM = 2;
    private static final byte ROOT = 5;

    private final BlockSizeInfo blockSize;
    private final List<StorageEntry> entries = new ArrayList<StorageEntry>();
    private final SectionHeader root;
    /**
     * A new directory has no start block until one is set.
     */
    private int startBlock = StorageEntry.END_OF_CHAIN;

    /** The directory of a new file: the root alone */
    public DirectoryTable(BlockSizeInfo blockSize) {
        this.blockSize = blockSize;
        root = new SectionHeader();
        entries.add(root);
    }

    /** Reads the directory from the chain of blocks that starts at startBlock */
    public DirectoryTable(BlockSizeInfo blockSize, int startBlock, BlockList blocks) throws IOException {
        this.blockSize = blockSize;
        this.startBlock = startBlock;
        ListedBlock[] chain = blocks.readChunks(startBlock, -1);
        List<StorageEntry> read = new ArrayList<StorageEntry>();
        for (int i = 0; i < chain.length; i++) {
            byte[] data = chain[i].getData();
            // A partial entry at the end of a block is not read; a 512-byte block holds 4 entries.
            for (int offset = 0; offset + StorageEntry.ENTRY_SIZE <= data.length; offset += StorageEntry.ENTRY_SIZE) {
                // The index counts across blocks: with 512-byte blocks, the first entry of the
                // second block is 4.
                read.add(create(read.size(), data, offset));
            }
        }
        // An empty directory, or one whose entry 0 is not of the root type, is refused.
        if (read.isEmpty() || !(read.get(0) instanceof SectionHeader)) {
            throw new IOException(Messages5.decode(""));
        }
        root = (SectionHeader) read.get(0);
        Set<Integer> seen = new HashSet<Integer>();
        // The root is marked seen, so a link back to entry 0 never adds it as a child.
        seen.add(0);
        addChildren(root, root.getChild(), read, seen);
        // Every entry of a known type is kept, linked or not. Unknown ones are dropped, so
        // positions shift until prepare numbers them again.
        for (StorageEntry entry : read) {
            if (entry != null) {
                entries.add(entry);
            }
        }
    }

    private static StorageEntry create(int index, byte[] data, int offset) {
        // An entry of any other type, such as 0, gives null.
        switch (data[offset + 0x42]) {
            case STORAGE:
                return new DirectoryInfo(index, data, offset);
            case STREAM:
                return new EntryHolder(index, data, offset);
            case ROOT:
                return new SectionHeader(index, data, offset);
            default:
                return null;
        }
    }

    // Walks the tree of the children under index; an index seen before or out of range is left out
    private static void addChildren(DirectoryInfo parent, int index, List<StorageEntry> read, Set<Integer> seen) {
        // Each index is taken once, so a link that loops back or points past the end stops the
        // walk there.
        if (index < 0 || index >= read.size() || read.get(index) == null || !seen.add(index)) {
            return;
        }
        StorageEntry entry = read.get(index);
        parent.addChild(entry);
        if (entry instanceof DirectoryInfo) {
            addChildren((DirectoryInfo) entry, entry.getChild(), read, seen);
        }
        addChildren(parent, entry.getPrevious(), read, seen);
        addChildren(parent, entry.getNext(), read, seen);
    }

    public SectionHeader getRoot() {
        return root;
    }

    public void addEntry(StorageEntry entry) {
        entries.add(entry);
    }

    public void removeEntry(StorageEntry entry) {
        entries.remove(entry);
    }

    /** Numbers the entries in order and links each directory's children */
    public void prepare() {
        for (int i = 0; i < entries.size(); i++) {
            // All indexes are set before any prepareWrite runs, so every entry has its final index
            // when the children are linked.
            entries.get(i).setIndex(i);
        }
        for (Iterator<StorageEntry> it = entries.iterator(); it.hasNext();) {
            it.next().prepareWrite();
        }
    }

    public int countBlocks() {
        int perBlock = blockSize.getBlockSize() / StorageEntry.ENTRY_SIZE;
        // Rounds up: 5 entries at 4 per block need 2 blocks.
        return (entries.size() + perBlock - 1) / perBlock;
    }

    public int getStartBlock() {
        return startBlock;
    }

    public void setStartBlock(int block) {
        startBlock = block;
    }

    /** Writes the entries, then empty entries up to the end of the last block */
    public void writeTo(OutputStream out) throws IOException {
        for (StorageEntry entry : entries) {
            entry.writeTo(out);
        }
        int perBlock = blockSize.getBlockSize() / StorageEntry.ENTRY_SIZE;
        byte[] empty = new byte[StorageEntry.ENTRY_SIZE];
        // Bytes 0x44 to 0x4F are three 4-byte fields, all 0xFF. In the compound file format these
        // are the previous, next and child links, here marked as none.
        for (int i = 0x44; i < 0x50; i++) {
            empty[i] = (byte) 0xFF;
        }
        // Pads to whole blocks: 5 entries at 4 per block add 3 empty entries.
        for (int i = entries.size(); i < countBlocks() * perBlock; i++) {
            out.write(empty);
        }
    }
}
