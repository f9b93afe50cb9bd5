package unnamed;

/**
 * The root of the things a record stream is made of: single records and groups of records.
 * Each can tell its size in bytes and write itself into an array.
 */
public abstract class Element<T> {

    /** Writes this element at offset; gives the number of bytes written */
    public abstract int readInto(int offset, byte[] data);

    /** The number of bytes this element takes */
    public abstract int computeSize();

    /**
     * Returns text as is; null comes back as null.
     */
    public static String decode(String text) {
        return text;
    }
}
