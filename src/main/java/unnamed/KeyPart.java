package unnamed;

/**
 * The place of one cell: row and column (both from 0), each fixed or relative.
 */
public class KeyPart {

    private final int row;
    private final int column;
    private final boolean rowFixed;
    private final boolean columnFixed;

    public KeyPart(int row, int column) {
        this(row, column, false, false);
    }

    /** Reads a cell written like B3 or $B$3 */
    public KeyPart(String text) {
        // Only the first cell is kept from the parsed text.
        KeyPart cell = new BaseKey(text).getFirst();
        this.row = cell.row;
        this.column = cell.column;
        this.rowFixed = cell.rowFixed;
        this.columnFixed = cell.columnFixed;
    }

    public KeyPart(int row, int column, boolean rowFixed, boolean columnFixed) {
        this.row = row;
        this.column = column;
        this.rowFixed = rowFixed;
        this.columnFixed = columnFixed;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public boolean isRowFixed() {
        return rowFixed;
    }

    public boolean isColumnFixed() {
        return columnFixed;
    }

    /** The column as letters (A..Z, AA..) and the row from 1; a fixed part gets a '$' before it */
    public String describe() {
        StringBuilder letters = new StringBuilder();
        // Letters have no zero digit, hence the -1: column 0 is A, 25 is Z, 26 is AA, and 27 gives
        // c=28, then 'B', then 'A', so AB.
        int c = column + 1;
        while (c > 0) {
            int rest = (c - 1) % 26;
            letters.insert(0, (char) ('A' + rest));
            c = (c - 1) / 26;
        }
        StringBuilder out = new StringBuilder();
        if (columnFixed) {
            out.append('$');
        }
        out.append(letters);
        // A fixed row puts '$' between letters and digits, e.g. B$3.
        if (rowFixed) {
            out.append('$');
        }
        // Rows count from 0, so row 2 is shown as 3.
        out.append(row + 1);
        return out.toString();
    }
}
