/*
 * Presents one row of an IntHolder grid as a sequence of FileEntry values: the row is fixed when
 * constructed, the count is the grid width, and getEntry(i) reads column i of that row, since
 * valueAt takes the column first and the row second.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

public final class BoundedLine implements IndexedValueSource {
    private final IntHolder source;

    private final int index;

    private final int length;

    public BoundedLine(IntHolder source, int index) {
        this.index = index;
        int segLen = source.getHeight() - 1;
        // Valid rows run from 0 to height - 1; with a height of 4, row 4 is rejected here.
        if (index < 0 || index > segLen) {
            throw new IllegalArgumentException(com.drew.imaging.jpeg.con.K("") + index + UInt32ColorModel.K("") + segLen + com.drew.imaging.jpeg.con.K(""));
        }
        this.source = source;
        length = source.getWidth();
    }

    public int getCount() {
        return length;
    }

    public FileEntry getEntry(int index) {
        if (index >= length) {
            throw new ArrayIndexOutOfBoundsException(UInt32ColorModel.K("") + index + com.drew.imaging.jpeg.con.K("") + (this.length - 1) + UInt32ColorModel.K(""));
        }
        return source.valueAt(index, this.index);
    }
}
