/*
 * Fixed 24-byte chunk holding four ints (rows, cols, depth, length) after an 8-byte preamble of
 * flags, type code and content size. parse reads the ints and checks the size; write emits the
 * same layout and tells the RecordWriter where it starts and ends. toString lists every field
 * under labels taken from ChunkLabels and ByteArrayBuffer.
 */
package unnamed;

public class RecordHeader 
    extends BaseChunk 
{
    private int rows;
    private int cols;
    private int depth;
    
    public static final String EMPTY_TEXT = "";
    
    private int length;
    
    /**
     * Identifies this kind of chunk; it is written into every preamble and returned by
     * getTypeCode.
     */
    public static final short TYPE_CODE = (short)-4087;
    
    @Override
    public String toString() {
        // Flags and type code are shown in hex via Hex.toHex4, while the four ints are shown in
        // decimal.
        return 
        getClass().getName() + EMPTY_TEXT + '\n' +
        ChunkLabels.decodeText("") + Hex.toHex4(TYPE_CODE) + '\n' +
        ByteArrayBuffer.unscramble("") + Hex.toHex4(getFlags()) + '\n' +
        ChunkLabels.decodeText("") + rows + '\n' +
        ByteArrayBuffer.unscramble("") + cols + '\n' +
        ChunkLabels.decodeText("") + depth + '\n' +
        ByteArrayBuffer.unscramble("") + length + '\n'
        ;
    }
    
    @Override
    public int parse(byte[] buffer, int offset, PixelParser context) {
        byte[] ba = buffer;
        int i = offset;
        
        // The value returned by the two-argument parse must equal 16, the bytes read below;
        // otherwise an exception reports the difference.
        int size = parse(buffer, offset);
        
        i += 8;
        int z = 0;
        
        // rows, cols, depth and length follow the 8-byte preamble, 4 bytes each
        this.rows = ByteUtil.readInt(ba, i + z); z += 4;
        this.cols = ByteUtil.readInt(ba, i + z); z += 4;
        this.depth = ByteUtil.readInt(ba, i + z); z += 4;
        this.length = ByteUtil.readInt(ba, i + z); z += 4;

        // A size of 20 leaves 4 and throws, while 16 leaves 0.
        size -= z;
        
        if (size != 0) {
            throw new UncheckedWrapperException(ChunkLabels.decodeText("") + size);
        }
        
        // Whenever it returns, the result is 24, because size is 0 by then.
        return 8 + z + size;
    }
    
    /** The options of the chunk */
    public short getFlags()
    {
        return getOptions();
    }

    public int getRows()
    {
        return rows;
    }

    //---------------------------------------------------------

    public int getCols()
    {
        return cols;
    }
    
    //---------------------------------------------------------

    public int getDepth()
    {
        return depth;
    }

    //---------------------------------------------------------

    public int getLength()
    {
        return length;
    }

    //---------------------------------------------------------

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
    
    @Override
    public String getDescription() {
        return ByteArrayBuffer.unscramble("");
    }
    
    @Override
    public int getChunkSize() {
        // The 8-byte preamble plus four 4-byte ints; parse and write must both follow this layout.
        return 24;
    }
    
    @Override
    public int write(int offset, byte[] buffer, RecordWriter context) {
        // The context is given the start offset before writing and offset + 24 once writing is
        // done.
        context.write(offset, getTypeCode(), this);
        
        int alt = offset;
        
        // WRITE FLAGS
        ByteUtil.writeShort(buffer, offset, getFlags());
        offset += 2;
        
        // WRITE TYPE CODE
        ByteUtil.writeShort(buffer, offset, getTypeCode());
        offset += 2;
        
        // WRITE CONTENT SIZE
        int size = 16;
        
        // The content size is the 16 bytes of the four ints that follow.
        ByteUtil.writeInt(buffer, offset, size);
        offset += 4;
        
        // WRITE ROWS
        ByteUtil.writeInt(buffer, offset, rows);
        offset += 4;
        
        // WRITE COLS
        ByteUtil.writeInt(buffer, offset, cols);
        offset += 4;

        // WRITE DEPTH
        ByteUtil.writeInt(buffer, offset, depth);
        offset += 4;
        
        // WRITE LENGTH
        ByteUtil.writeInt(buffer, offset, length);

        context.write(alt + getChunkSize(), getTypeCode(), alt + getChunkSize(), this);
        
        // Flags 2, type 2, size 4 and four ints of 16 bytes add up to 24.
        return 24;
    }

}
