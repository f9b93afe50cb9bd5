package unnamed;

/**
 * A rectangle of cells that can be walked through.
 */
public interface CellCollection<T extends Cell> extends Iterable<T> {

    /** The number of cells. */
    int size();
}
