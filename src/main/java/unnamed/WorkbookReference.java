package unnamed;

/**
 * A formula token whose text needs the workbook: it refers to a sheet through the workbook's
 * list of external sheets.
 */
public interface WorkbookReference {

    /**
     * Gives the token's text, looking its sheet up in the given book's list of external sheets.
     */
    String describe(Workbook book);
}
