package unnamed;

public interface Persistable {

    /**
     * Writes the object to the given writer.
     * 
     * @param ostream the writer.
     */
    void writeTo(final DataWriter ostream);

    /**
     * Gets the length of the object.
     * 
     * @return the length.
     */
    int getLength();

    /**
     * Gets the string representation of the object.
     * 
     * @return the string.
     */
    String toString();
}
