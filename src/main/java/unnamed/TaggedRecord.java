/*
 * A record of three short fields: width, height and depth. The stream constructor reads them in
 * that order and writeTo writes them in the same order, so the two must stay in step. getLength
 * counts two per field, and clone copies the fields into a fresh instance. toString joins the hex
 * and decimal forms of each field with decoded label text and system property values.
 */
package unnamed;

public final class TaggedRecord extends Record3
{
	public static final short TYPE_CODE				=0x1027;
	
	private short width;
	private short height;
	private short depth;
	
	public TaggedRecord()
	{
	}
	
	/**
	 * Read order must match writeTo, or the fields come back swapped.
	 */
	public TaggedRecord(final TokenReader istream)
	{
		this.width=istream.readShort();
		this.height=istream.readShort();
		this.depth=istream.readShort();
	}
	
	@Override
	public int getLength()
	{
		// One 2 for each of the three short fields written by writeTo.
		return 2+2+2;
	}
	
	@Override
	public short getTypeCode()
	{
		return TYPE_CODE;
	}
	
	public void setDepth(final short degree)
	{
		this.depth=degree;
	}
	
	public short getWidth()
	{
		return this.width;
	}
	
	public void setHeight(final short height)
	{
		this.height=height;
	}

	@Override
	public void writeTo(final DataWriter ostream)
	{
		ostream.writeShort(this.width);
		ostream.writeShort(this.height);
		ostream.writeShort(this.depth);
	}
	
	/**
	 * Builds a new instance with the no-arg constructor and copies the three fields, without
	 * calling super.clone.
	 */
	@Override
	public Object clone()
	{
		final TaggedRecord institute=new TaggedRecord();
		
		institute.width=this.width;
		institute.height=this.height;
		institute.depth=this.depth;
		
		return(institute);
	}
	
	public short getHeight()
	{
		return this.height;
	}
	
	public void setWidth(final short width)
	{
		this.width=width;
	}
	
	public short getDepth()
	{
		return this.depth;
	}
	
	public static final short MODE_TWO	= 2;
	public static final short MODE_ONE	=	1;
	public static final short MODE_SEVEN	= 7;
	public static final short MODE_THREE	= 3;
	public static final short MODE_FOUR	= 4;
	
	@Override
	public String toString()
	{
		// Each field appears twice, as Hex.toHex4 output and as a decimal number; the height goes
		// through Short.valueOf(...).intValue(), which prints the same digits as the short.
		final StringBuffer temp=new StringBuffer();

		temp.append(de.schlichtherle.license.AuX.K(""));
		temp.append(Label.decodeText(""));
		temp.append(de.schlichtherle.license.AuX.K(""));
		temp.append(Hex.toHex4(getWidth()));
		temp.append(((String)Label.decodeText("")));
		temp.append(getWidth());
		temp.append(de.schlichtherle.license.AuX.K(""));
		temp.append(System.getProperty(Label.decodeText("")));
		temp.append(de.schlichtherle.license.AuX.K(""));
		temp.append(((String)Label.decodeText("")));
		temp.append(Hex.toHex4(getHeight()));
		temp.append(de.schlichtherle.license.AuX.K(""));
		temp.append(((Short)Short.valueOf(getHeight())).intValue());
		temp.append(((String)Label.decodeText("")));
		temp.append(System.getProperty(de.schlichtherle.license.AuX.K("")));
		temp.append(((String)Label.decodeText("")));
		temp.append(de.schlichtherle.license.AuX.K(""));
		temp.append(Hex.toHex4(getDepth()));
		temp.append(((String)Label.decodeText("")));
		temp.append(getDepth());
		temp.append(de.schlichtherle.license.AuX.K(""));
		temp.append(System.getProperty(Label.decodeText("")));
		temp.append(de.schlichtherle.license.AuX.K(""));

		return(temp.toString());
	}
}
