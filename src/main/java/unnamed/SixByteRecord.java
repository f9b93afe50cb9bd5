/*
 * Stores a cell range as a six-byte record, with first and last row as shorts followed by first
 * and last column as single bytes, and reads or writes that layout.
 */
package unnamed;

public final class SixByteRecord extends CellRangeBase
{
    public static final int RECORD_SIZE = 6;
    
    public void write(final DataWriter output) {
        output.writeShort(this.getFirstRow());
        output.writeShort(this.getLastRow());
        output.writeByte(this.getFirstColumn());
        output.writeByte(this.getLastColumn());
    }
    
    public int writeTo(final int offset, final byte[] destination) {
        // Writes into destination starting at offset and reports the fixed six bytes used.
        this.write(new ArrayRecordOutput(destination, offset, 6));
        return 6;
    }
    
    public SixByteRecord(final ByteReader2 recordStream) {
        // Arguments are evaluated left to right, so readSize checks that six bytes are available
        // before the first short is read. The remaining fields are read in the same order that
        // write uses.
        super(readSize(recordStream), recordStream.readShort(), recordStream.readByte(), recordStream.readByte());
    }
    
    public SixByteRecord(final int firstRow, final int lastRow, final int firstCol, final int lastCol) {
        super(firstRow, lastRow, firstCol, lastCol);
    }
    
    public SixByteRecord duplicate() {
        return new SixByteRecord(this.getFirstRow(), this.getLastRow(), this.getFirstColumn(), this.getLastColumn());
    }
    
    private static int readSize(final ByteReader2 reader) {
        if (reader.available() < 6) {
            throw new RuntimeException(ApiVisitor.decodeObject((Object)""));
        }
        return reader.readShort();
    }
    
    /**
     * For example, sizeOf(3) is 18.
     */
    public static int sizeOf(final int count) {
        return count * 6;
    }
}
