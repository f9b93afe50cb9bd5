package unnamed;

/**
 * The names that a reference to another sheet is written with: by the index
 * of the reference, the workbook and sheet it points into, or else the name
 * of the sheet.
 */
public interface Table {

    /** The workbook (key) and sheet (value) of a reference into another workbook, else null. */
    KeyValuePair getEntry(int index);

    /** The name of the sheet of the reference. */
    String getLabel(int index);
}
