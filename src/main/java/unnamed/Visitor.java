package unnamed;

/**
 * Gives the text of the workbook-dependent parts of a formula.
 */
public interface Visitor {

    /** The text of the defined name the entry refers to */
    String visit(RecordEntry2 entry);
}
