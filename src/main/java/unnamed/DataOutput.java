package unnamed;

/**
 * The writer a record serializes its data to.
 */
public interface DataOutput extends DataWriter {
}
