/*
 * A header record with six 16-bit fields and the type code HEADER_TAG. It is read from a
 * TokenReader and written to a DataWriter in the same fixed order: kind, limit, depth, count,
 * flags, width. toString shows each field in hex and decimal, and clone copies the six fields into
 * a new instance.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

public final class Header2 extends Record3 {
	
	/**
	 * The read order must match write exactly, or the fields after the first mismatch are shifted.
	 */
	public Header2(final TokenReader in){
		kind		= in.readShort();
		limit = in.readShort();
		depth		= in.readShort();
		count	= in.readShort();
		flags		= in.readShort();
		width		= in.readShort();
	}
	public Header2(){
		
	}
	
	/**
	 * Same field order as the reading constructor.
	 */
	@Override
	public void write(final DataWriter out){
		out.writeShort(kind);
		out.writeShort(limit);
		out.writeShort(depth);
		out.writeShort(count);
		out.writeShort(flags);
		out.writeShort(width);
	}
	
	public short getDepth(){
		return depth;
	}
	
	/**
	 * Setters accept any short; no range is checked here.
	 */
	public void setDepth(final short depth){
		this.depth = depth;
	}
	
	public short getCount(){
		return count;
	}
	
	public void setCount(final short count){
		this.count = count;
	}
	
	public short getFlags(){
		return flags;
	}
	
	public void setFlags(final short flags){
		this.flags = flags;
	}
	
	public short getWidth(){
		return width;
	}
	
	public void setWidth(final short width){
		this.width = width;
	}
	
	/**
	 * @return the kind
	 */
    public short getKind()
    {
        return kind;
    }
	
    /**
     * @param kind the kind to set
     */
    public void setKind(final short kind)
    {
        this.kind = kind;
    }

    /**
     * @return the limit
     */
    public short getLimit()
    {
        return limit;
    }

    /**
     * @param limit the limit to set
     */
    public void setLimit(final short limit)
    {
        this.limit = limit;
    }

    /**
     * The declaration order here does not affect the stream order, which is set only by the
     * constructor and write.
     */
    private short kind, limit;
    private short depth;
	private short width;
	private short count;
	private short flags;
	
	public static final short KIND_THREE = 3;
    public static final short KIND_TWO = 2;
    public static final short KIND_ONE = 1;
    public static final short ZERO_FLAG = 0x0;
	public static final short ONE_FLAG = 0x1;
	public static final short TWO_FLAG = 0x2;
	public static final short THREE_FLAG = 0x3;
	public static final short HEADER_TAG = 0x1003;
	public static final short NONE_CODE = 0;
	public static final short ONE_CODE = 1;
	public static final short TWO_CODE = 2;
	public static final short THREE_CODE = 3;
	public static final short ZERO_CODE = 0;

	@Override
	public int getLength(){
		// Six 16-bit fields take 12 bytes.
		return 12;
	}
	@Override
	public short getTypeCode(){
		return HEADER_TAG;
	}
	@Override
	public String toString(){
		// For each field it appends label text, the hex form from Hex.toHex and the decimal value,
		// and it puts a system property value between fields.
		final var sb = new StringBuffer();
		
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(Messages.decode(""));	//$NON-NLS-1$
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(Hex.toHex(getKind()));
		sb.append(Messages.decode("")); //$NON-NLS-1$
		sb.append(getKind());
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(System.getProperty(Messages.decode(""))); //$NON-NLS-1$
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(Messages.decode(""));	//$NON-NLS-1$
		sb.append(Hex.toHex(getLimit()));
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(getLimit());
		sb.append(Messages.decode("")); //$NON-NLS-1$
		sb.append(System.getProperty(UInt32ColorModel.K(""))); //$NON-NLS-1$
		sb.append(Messages.decode(""));	//$NON-NLS-1$
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(Hex.toHex(getDepth()));
		sb.append(Messages.decode("")); //$NON-NLS-1$
		sb.append(getDepth());
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(System.getProperty(Messages.decode(""))); //$NON-NLS-1$
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(Messages.decode(""));	//$NON-NLS-1$
		sb.append(Hex.toHex(getCount()));
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(getCount());
		sb.append(Messages.decode("")); //$NON-NLS-1$
		sb.append(System.getProperty(UInt32ColorModel.K(""))); //$NON-NLS-1$
		sb.append(Messages.decode(""));	//$NON-NLS-1$
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(Hex.toHex(getFlags()));
		sb.append(Messages.decode("")); //$NON-NLS-1$
		sb.append(getFlags());
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(System.getProperty(Messages.decode(""))); //$NON-NLS-1$
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(Messages.decode(""));	//$NON-NLS-1$
		sb.append(Hex.toHex(getWidth()));
		sb.append(UInt32ColorModel.K("")); //$NON-NLS-1$
		sb.append(getWidth());
		sb.append(Messages.decode("")); //$NON-NLS-1$
		sb.append(System.getProperty(UInt32ColorModel.K(""))); //$NON-NLS-1$
		sb.append(Messages.decode("")); //$NON-NLS-1$
		
		return sb.toString();
	}
	@Override
	public Object clone(){
		// The fields are copied by hand into a record made by the no-argument constructor. A new
		// field must be added here as well as in the reading constructor and write.
		final var rec = new Header2();
		
		rec.kind = kind;
		rec.limit = limit;
		rec.depth = depth;
		rec.count = count;
		rec.flags = flags;
		rec.width = width;
		
		return rec;
	}
}
