package unnamed;

/**
 * A cell record whose value is a number.
 */
public interface IndexedReferenceTarget {

    /**
     * The number held by the record.
     */
    double getValue();
}
