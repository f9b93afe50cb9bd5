package unnamed;

/**
 * The workbook as formula texts need it: the names of the sheets that the external sheet
 * indexes of formula tokens refer to.
 */
public interface Workbook {

    /** The name of the sheet of the external sheet index; empty for a deleted sheet */
    String getSheetName(int externSheetIndex);
}
