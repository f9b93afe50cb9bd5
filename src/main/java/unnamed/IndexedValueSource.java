package unnamed;

public interface IndexedValueSource {
    FileEntry getEntry(int position);
    int getCount();

    /** The entry at the position; the same as {@link #getEntry}. */
    default FileEntry get(int position) {
        return getEntry(position);
    }
}
