package unnamed;

/**
 * An entry of a directory as the program sees it: the stored entry behind it and the directory
 * that holds it (none for the root).
 */
public abstract class BaseNode implements StoreStream {

    /**
     * Both are fixed at construction; parent is null only for the root.
     */
    private final StorageEntry header;
    private final Directory parent;

    protected BaseNode(StorageEntry header, Directory parent) {
        this.header = header;
        this.parent = parent;
    }

    /** The stored entry */
    public StorageEntry getHeader() {
        return header;
    }

    public StorageEntry getInfo() {
        return header;
    }

    public String getDisplayName() {
        return header.getName();
    }

    /** True for a stream */
    public boolean isLeaf() {
        return false;
    }

    public boolean isContainer() {
        return false;
    }

    public boolean isStream() {
        // isStream follows isLeaf, so a subclass overrides isLeaf alone.
        return isLeaf();
    }

    /** Whether the entry may go: a directory only when it is empty */
    protected boolean isDeletable() {
        return true;
    }

    /** Takes the entry out of its directory; the root and a directory with entries stay */
    public boolean delete() {
        // The order matters: the root stops at the null test, and deleteEntry is asked only once
        // isDeletable agrees.
        return parent != null && isDeletable() && parent.deleteEntry(this);
    }
}
