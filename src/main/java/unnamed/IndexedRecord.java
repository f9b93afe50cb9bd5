/*
 * Formula token carrying a workbook index plus two int fields. It reads them as short, int, int
 * and writes them back in that order after a tag byte. Its text comes only through describe with a
 * workbook; toText always throws.
 */
package unnamed;

public final class IndexedRecord extends FormulaToken implements WorkbookReference {
	public static final byte TAG = 61;

    private final int	index;
    private final int	count;
    private final int	size;



    public IndexedRecord( RecordInput in )
    {
        this.index	= in.readUShort();
        this.count	= in.readInt();
        this.size	= in.readInt();
    }



    /**
     * A token built from an index alone writes zeros for both int fields.
     */
    public IndexedRecord( int index )
    {
        this.index	= index;
        this.count	= 0;
        this.size	= 0;
    }



    @Override
    public byte getSubType()
    {
        return (byte) 0;
    }



    @Override
    public int getSize()
    {
        // 1 tag byte + 2 for the index + 4 + 4 for the two ints = 11, matching write.
        return 11;
    }



    @Override
    public void write( DataWriter out )
    {
        // The tag is offset by getClassOffset, so the written byte can differ from 61.
        out.writeByte( TAG + getClassOffset() );
        out.writeShort( this.index );
        out.writeInt( count );
        out.writeInt( size );
    }



    @Override
    public String toText()
 {
        throw new RuntimeException(TokenMessages.decode(""));
    }



    public String describe( Workbook book )
    {
        String toReturn = NameFormatter.format(book, this.index, ErrorCodeTable.getText(23));
        return toReturn;
    }
}
