package unnamed;

/**
 * The writer a record writes its data to.
 */
public interface RecordOutput extends DataWriter {
}
