/*
 * Binary record holding a single 16-bit value with tag type 4165; it reads from a TokenReader,
 * writes to a DataWriter and clones field by field.
 */
package unnamed;

public final class ShortValueTag2 extends BinaryRecord
{
	public ShortValueTag2()
	{
	}
	
	public ShortValueTag2(TokenReader reader)
	{
		this.value = reader.readShort();
	}
	
	@Override
	public Object clone()
	{
		ShortValueTag2 copy = new ShortValueTag2();
		copy.value = this.value;
		return copy;
	}
	
	public void setValue(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return this.value;
	}
	
	@Override
	public int getDataSize()
	{
		// One short is two bytes, which matches the single writeShort in write.
		return 2;
	}
	
	@Override
	public short getTagType()
	{
		return 4_165;
	}
	
	@Override
	public void write(DataWriter writer)
	{
		writer.writeShort(this.value);
	}
	
	@Override
	public String toString()
	{
		// The value appears twice, in hex through Hex.toHex4 and then in decimal, followed by a
		// system property value.
		StringBuffer buffer = new StringBuffer();
		buffer.append(AbstractRaster.decode(""));
		buffer.append(BaseChunk.decode("")).append(AbstractRaster.decode("")).append(Hex.toHex4(this.getValue()))
				.append(BaseChunk.decode("")).append(this.getValue()).append(AbstractRaster.decode(""));
		buffer.append(System.getProperty(BaseChunk.decode("")));
		buffer.append(AbstractRaster.decode(""));
		return buffer.toString();
	}
	
	private short value;
	public static final short TAG_TYPE = 4_165;
}
