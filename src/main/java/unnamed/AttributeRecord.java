package unnamed;

/**
 * An attribute of a record that writes itself and knows its length in bytes.
 */
public interface AttributeRecord {

    void write(DataWriter out);

    /**
     * This must equal the number of bytes write puts out.
     */
    int getLength();
}
