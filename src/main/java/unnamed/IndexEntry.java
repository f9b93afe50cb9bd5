package unnamed;

/**
 * A shared formula and the formula cells linked to it, the first of them the cell its range
 * starts at.
 */
public final class IndexEntry {

    private final SharedFormulaBlock key;
    private final KeyPart firstCell;
    private final EntryRequest[] members;
    private int count;

    public IndexEntry(SharedFormulaBlock key, KeyPart firstCell) {
        // The first cell must lie inside the shared range, else the entry is refused at once.
        if (!key.containsPoint(firstCell.getRow(), firstCell.getColumn())) {
            throw new IllegalArgumentException(StringCipher.decryptString("") + firstCell.describe()
                    + TextCipher.decrypt("") + key.getBounds());
        }
        this.key = key;
        this.firstCell = firstCell;
        SixByteRecord range = key.getBounds();
        int width = range.getLastColumn() - range.getFirstColumn() + 1;
        int height = range.getLastRow() - range.getFirstRow() + 1;
        // One slot per cell: rows 2 to 4 and columns 1 to 3 give 3 x 3 = 9 slots, the most attach
        // accepts.
        this.members = new EntryRequest[width * height];
    }

    public SharedFormulaBlock getKey() {
        return key;
    }

    /** True if the shared formula starts at the cell */
    public boolean matches(int row, int column) {
        return firstCell.getRow() == row && firstCell.getColumn() == column;
    }

    /** Links a formula cell; the first must be the cell the range starts at */
    public void attach(EntryRequest request) {
        // Only the first request is checked against the first cell; later ones are not.
        if (count == 0 && !matches(request.getFirstCode(), request.getSecondCode())) {
            throw new IllegalStateException(StringCipher.decryptString(""));
        }
        // A request beyond the cell count throws instead of running past the array.
        if (count >= members.length) {
            throw new IllegalStateException(TextCipher.decrypt(""));
        }
        members[count++] = request;
    }

    /** Gives each linked cell the shared formula as its own */
    public void detach() {
        // Unlinks in attach order; the count and slots stay as they were afterwards.
        for (int i = 0; i < count; i++) {
            members[i].unlink();
        }
    }
}
