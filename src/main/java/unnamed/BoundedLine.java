package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

public final class BoundedLine implements IndexedValueSource {
    private final Table source;

    private final int index;

    private final int length;

    public BoundedLine(Table source, int index) {
        this.index = index;
        int segLen = source.getSegmentCount() - 1;
        if (index < 0 || index > segLen) {
            throw new IllegalArgumentException(com.drew.imaging.jpeg.con.K("") + index + UInt32ColorModel.K("") + segLen + com.drew.imaging.jpeg.con.K(""));
        }
        this.source = source;
        length = source.getLength();
    }

    public int getLength() {
        return length;
    }

    public FileEntry getElement(int index) {
        if (index >= length) {
            throw new ArrayIndexOutOfBoundsException(UInt32ColorModel.K("") + index + com.drew.imaging.jpeg.con.K("") + (this.length - 1) + UInt32ColorModel.K(""));
        }
        return source.getEntry(this.index, index);
    }
}
