/*
 * Record holding a width and a height as two ints with an 8-byte payload and identifier 0x1064.
 * They are read and written in the same order, so serialization round-trips.
 */
package unnamed;


public final class ImageSize extends Record3 {
	public static final short TAG_ID = 0x1064;
	private int  width;
	private int  height;
	
	public ImageSize() {
	}
	
	public ImageSize(DataInput in) {
		// Width is read before height; this order must match serialize.
		width  = in.readInt();
	    height = in.readInt();
	}
		
	@Override
	public int getDataSize() {
		// Two 4-byte ints.
		return 8;
	}
	
	@Override
	public void serialize(DataWriter out) {
	    out.writeInt(width);
	    out.writeInt(height);
	}   
	
	@Override
	public String toString() {
		 // Each dimension is appended both as Hex.toHex8 output and in decimal, between decoded
		 // labels and a system property value.
		 StringBuffer   buffer = new StringBuffer();
		 
		 buffer.append( de.schlichtherle.license.cON.K("") );
		 buffer.append( StringTable.decode("") )
		       .append( de.schlichtherle.license.cON.K("") )
		       .append( Hex.toHex8(getWidth() ) )
		       .append( StringTable.decode("") )
		       .append( getWidth() )
		       .append( de.schlichtherle.license.cON.K("") );
		 buffer.append( System.getProperty(StringTable.decode("")) );
		
		 buffer.append( de.schlichtherle.license.cON.K("") )
		       .append( StringTable.decode("") )
		       .append( Hex.toHex8(getHeight()) )
		       .append( de.schlichtherle.license.cON.K("") )
		       .append( getHeight() )
		       .append( StringTable.decode("") );
		 buffer.append( System.getProperty(de.schlichtherle.license.cON.K("")) );
		 
		 buffer.append( StringTable.decode("") );
		 
		 return buffer.toString();
	}
	
	@Override
	public Object clone() {
		// The clone gets copies of both ints, so changes to either record do not affect the other.
		ImageSize   s = new ImageSize();
		
		s.width  = width;
		s.height = height;
		
		return s;
	}
	
	@Override
	public short getSid() {
		return (short) TAG_ID;
	}
	
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
