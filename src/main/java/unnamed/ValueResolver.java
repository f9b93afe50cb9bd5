package unnamed;

/**
 * Gives the text of the number of a cell record as the general format shows it.
 */
public class ValueResolver {

    public String resolve(IndexedReferenceTarget cell) {
        // The cell must be non-null; NumberText formats its number.
        return NumberText.format(cell.getValue());
    }
}
