package unnamed;

/**
 * Visits the entries of a region of a matrix: begin is called once with the region, then each
 * entry is passed to visit (entries of a field matrix) or set (entries of a real matrix).
 * Both do nothing here; subclasses take what they need. As the ShapeSink of a field matrix's
 * walk, setRect begins, insert visits and getRoot ends.
 */
@SuppressWarnings("rawtypes")
public class MatrixVisitor implements ShapeSink {

    /** What end() gives back when no entry changed it. */
    private final Arithmetic2 zero;

    /**
     * With no zero, end and getRoot return null unless a subclass overrides end.
     */
    public MatrixVisitor() {
        this(null);
    }

    public MatrixVisitor(final Arithmetic2 zero) {
        this.zero = zero;
    }

    /** Called before the first entry with the size of the matrix and the visited region. */
    public void begin(final int rows, final int columns, final int startRow, final int endRow,
                      final int startColumn, final int endColumn) {
    }

    /** An entry of a field matrix. */
    public void visit(final int row, final int column, final Arithmetic2 value) {
    }

    /** An entry of a real matrix. */
    public void set(final int row, final int column, final double value) {
    }

    /** Called after the last entry. */
    public Arithmetic2 end() {
        // The zero given at construction, the same object on every call.
        return zero;
    }

    /**
     * setRect, insert and getRoot only forward to begin, visit and end, so a subclass needs to
     * override only those three to serve as a ShapeSink.
     */
    public void setRect(final int rows, final int columns, final int startRow, final int endRow,
                        final int startColumn, final int endColumn) {
        begin(rows, columns, startRow, endRow, startColumn, endColumn);
    }

    public void insert(final int row, final int column, final Arithmetic2 value) {
        visit(row, column, value);
    }

    public Arithmetic2 getRoot() {
        return end();
    }
}
