package unnamed;

/**
 * A book made of the few records a formula text needs: the sheet names, the external sheet
 * references of formula tokens and the shared string table.
 */
public final class BlockModel implements Workbook {

    private final ExternalSheetRecord[] refs;
    private final StringTag[] sheets;
    private final StringTableRecord strings;

    public BlockModel(ExternalSheetRecord[] refs, StringTag[] sheets, StringTableRecord strings) {
        this.refs = refs;
        this.sheets = sheets;
        this.strings = strings;
    }

    /** The name of the first sheet of the reference; empty for an unknown or deleted sheet */
    @Override
    public String getSheetName(int externSheetIndex) {
        int sheet = -1;
        // the references are numbered on through the records in their order
        int index = externSheetIndex;
        for (int i = 0; i < refs.length && index >= 0; i++) {
            // Example: records holding 3 and 2 references; index 4 is the second reference of the
            // second record.
            if (index < refs[i].count()) {
                sheet = refs[i].getFirstSheet(index);
                break;
            }
            index -= refs[i].count();
        }
        // A negative index, one past all records, or a sheet number outside the names all give the
        // empty name.
        if (sheet < 0 || sheet >= sheets.length) {
            return "";
        }
        return sheets[sheet].getText();
    }
}
