/*
 * Immutable rectangular block of cells, stored row-major in one flat array; the origin row and
 * column are used only to describe its bounds. create checks that the list size equals rows times
 * columns, copies the list into an array of the given element class and hands it to the private
 * constructor. getCell maps a zero-based row and column to index columnCount * row + col. toRows
 * splits the flat array into one array per row, keeping the runtime element type.
 */
package unnamed;

import java.lang.reflect.Array;
import javax.annotation.concurrent.Immutable;
import java.util.Iterator;
import java.util.List;

@Immutable
public final class Grid<T extends Cell> implements CellCollection<T> {
    private final int originRow;
    private final int columnCount;
    private final T[] cells;
    private final int rowCount;
    private final int originCol;

    public Iterator<T> iterator() {
        return new ArrayIterator(this.cells);
    }

    public T[] toArray() {
        // The clone stops callers from changing the grid's array, but it is shallow, so the cell
        // objects are shared.
        return (T[]) this.cells.clone();
    }

    public T getCell(int row, int col) {
        if (row >= 0 && row < this.rowCount) {
            if (col >= 0 && col < this.columnCount) {
                // With 4 columns, row 2 col 1 maps to 4 * 2 + 1 = 9; coordinates count from zero
                // within the grid, not from the origin.
                int index = this.columnCount * row + col;
                return this.cells[index];
            } else {
                throw new ArrayIndexOutOfBoundsException(PackBitsDecoder.decode("") + col
                        + RangeText.decode("") + (this.columnCount - 1) + PackBitsDecoder.decode(""));
            }
        } else {
            throw new ArrayIndexOutOfBoundsException(RangeText.decode("") + row
                    + PackBitsDecoder.decode("") + (this.rowCount - 1)
                    + RangeText.decode(""));
        }
    }

    public T[][] toRows() {
        // Array.newInstance with the flat array's class, such as B[], yields a B[][]; the
        // component type B is then used for each row array.
        Class elemType = this.cells.getClass();
        Cell[][] rowArray = (Cell[][]) Array.newInstance(elemType, this.rowCount);
        elemType = elemType.getComponentType();

        // Row i copies columnCount cells starting at columnCount * i; the loop direction does not
        // change the result.
        for (int i = this.rowCount - 1; i >= 0; --i) {
            Cell[] subArray = (Cell[]) Array.newInstance(elemType, this.columnCount);
            int sourcePos = this.columnCount * i;
            System.arraycopy(this.cells, sourcePos, subArray, 0, this.columnCount);
            rowArray[i] = subArray;
        }

        return (T[][]) rowArray;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public String describeBounds() {
        // Bounds are inclusive: origin (5, 2) with 3 rows and 4 columns gives rows 5 to 7 and
        // columns 2 to 5.
        SixByteRecord bounds = new SixByteRecord(this.originRow, this.originRow + this.rowCount - 1, this.originCol, this.originCol + this.columnCount - 1);
        return bounds.toString();
    }

    public static <B extends Cell> Grid<B> create(int originRow, int originCol, int rowCount, int columnCount, List<B> cellList, Class<B> elementType) {
        int size = cellList.size();
        // A grid of 2 rows by 3 columns needs exactly 6 list entries.
        if (rowCount * columnCount != size) {
            throw new IllegalArgumentException(PackBitsDecoder.decode(""));
        } else {
            Cell[] cellArray = (Cell[]) ((Cell[]) Array.newInstance(elementType, size));
            // The array is already the list's size, so toArray fills it in place.
            cellList.toArray(cellArray);
            return new Grid(originRow, originCol, rowCount, columnCount, cellArray);
        }
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    private Grid(int originRow, int originCol, int rowCount, int columnCount, T[] cells) {
        this.originRow = originRow;
        this.originCol = originCol;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.cells = cells;
    }

    public int size() {
        return this.rowCount * this.columnCount;
    }

    public T first() {
        // Throws ArrayIndexOutOfBoundsException when the grid has no cells.
        return this.cells[0];
    }
}
