package unnamed;

/**
 * What holds a styled text kept in the shared string table: the index of its string there.
 */
public interface TextOwner {

    int getIndex();

    /** Takes the new index of the string */
    void record(int index);
}
