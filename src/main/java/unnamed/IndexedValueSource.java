package unnamed;

public interface IndexedValueSource {
    FileEntry getEntry(int position);
    int getCount();
}
