package unnamed;

/**
 * An entry of an {@link EntryTable}: its id (where it stands) and the first and last position it spans.
 */
public class TableEntry {

    public int id;
    public int start;
    public int end;

    public TableEntry(int id, int start, int end) {
        this.id = id;
        this.start = start;
        this.end = end;
    }

    /** Reads the three 2-byte values */
    public TableEntry(TokenReader in) {
        // The read order id, start, end must match the write order in writeTo.
        id = in.readUShort();
        start = in.readUShort();
        end = in.readUShort();
    }

    public void writeTo(DataWriter out) {
        out.writeShort(id);
        out.writeShort(start);
        out.writeShort(end);
    }
}
