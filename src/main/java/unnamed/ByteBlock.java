/*
 * Holds an integer origin, height and extent plus an optional byte payload as public mutable
 * fields. toString reports the payload only by its length, or by a fixed text when it is null.
 */
package unnamed;

public class ByteBlock
{
    public int originX;
    public int height;
    public int extent;
    public byte[] payload;

    @Override
    public String toString() {
        return "" + TextTable.decode("") + this.originX + Messages.decode("") + this.height + TextTable.decode("") + this.extent + Messages.decode("") + ((this.payload != null) ? new StringBuffer().append("").append(this.payload.length).toString() : TextTable.decode("")) + "";
    }

    public ByteBlock(final int originX, final int height, final int extent, final byte[] payload) {
        this.originX = originX;
        this.height = height;
        this.extent = extent;
        this.payload = payload;
    }

    /**
     * Leaves all three numbers at zero and the payload null.
     */
    public ByteBlock() {
        this(0, 0, 0, null);
    }
}
