package solvazo;

import solvazo.photo.PhotoAdjustments;

/**
 * Where the settings columns of the photos stand: the table column of value column 0, and the first value
 * column that holds a setting (after the file title, capture date and time, interval and duration).
 */
public class ColumnConstants {
    /**
     * applyParams and pasteValues start copying at IMAGEHEADER_COL_NUMBER, so the file and capture
     * columns before it always stay.
     */
    public static final int IMAGEHEADER_COLOFFSET = PhotoTableModel.COL_BASE;
    public static final int IMAGEHEADER_COL_NUMBER = PhotoAdjustments.DURATION_COLUMN + 1;
}
