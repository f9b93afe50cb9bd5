/*
 * Fixed-size binary record holding four 16-bit fields: width, height, bit depth and flags. A
 * record is built either empty or by reading the four shorts from a TokenReader, and write emits
 * them in the same order, so the read order and the write order must stay matched. The interlaced
 * setting is one bit of flags, reached through FLAG_MASK, so setFlags and setInterlaced change the
 * same value.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

public final class ImageInfoTag extends BinaryRecord
{
	public ImageInfoTag()
	{
	}
	
	public ImageInfoTag(TokenReader reader)
	{
		// The order of these reads is the stored order, and write uses the same sequence.
		this.width = reader.readShort();
		this.height = reader.readShort();
		this.bitDepth = reader.readShort();
		this.flags = reader.readShort();
	}
	
	@Override
	public Object clone()
	{
		// Copies field by field into a fresh record; all four fields are primitives, so the copy
		// does not share state with the original.
		ImageInfoTag copy = new ImageInfoTag();
		copy.width = this.width;
		copy.height = this.height;
		copy.bitDepth = this.bitDepth;
		copy.flags = this.flags;
		return copy;
	}
	
	public void setWidth(short value)
	{
		this.width = value;
	}
	
	public short getWidth()
	{
		return this.width;
	}
	
	public void setHeight(short value)
	{
		this.height = value;
	}
	
	public short getHeight()
	{
		return this.height;
	}
	
	public void setBitDepth(short value)
	{
		this.bitDepth = value;
	}
	
	public short getBitDepth()
	{
		return this.bitDepth;
	}
	
	public void setFlags(short value)
	{
		this.flags = value;
	}
	
	public short getFlags()
	{
		return this.flags;
	}
	
	public void setInterlaced(boolean value)
	{
		// Only the FLAG_MASK bit of flags changes; the other flag bits keep their values.
		this.flags = ImageInfoTag.FLAG_MASK.set(this.flags, value);
	}
	
	public boolean isInterlaced()
	{
		return ImageInfoTag.FLAG_MASK.isSet((int) this.flags);
	}
	
	@Override
	public int getDataSize()
	{
		// Four shorts of two bytes each make 8 bytes, which matches what write emits.
		return 8;
	}
	
	@Override
	public short getTagType()
	{
		// Same value as TAG_ID.
		return 4_102;
	}
	
	@Override
	public void write(DataWriter writer)
	{
		writer.writeShort(this.width);
		writer.writeShort(this.height);
		writer.writeShort(this.bitDepth);
		writer.writeShort(this.flags);
	}
	
	@Override
	public String toString()
	{
		// Each field is appended in hex through Hex.toHex4 and then in decimal, with a system
		// property value between fields, and the text ends with the interlaced state.
		StringBuffer buffer = new StringBuffer();
		buffer.append(UInt32ColorModel.K(""));
		buffer.append(com.drew.imaging.png.cOn.K("")).append(UInt32ColorModel.K("")).append(Hex.toHex4(this.getWidth()))
				.append(com.drew.imaging.png.cOn.K("")).append(this.getWidth()).append(UInt32ColorModel.K(""));
		buffer.append(System.getProperty(com.drew.imaging.png.cOn.K("")));
		buffer.append(UInt32ColorModel.K("")).append(com.drew.imaging.png.cOn.K("")).append(Hex.toHex4(this.getHeight()))
				.append(UInt32ColorModel.K("")).append(this.getHeight()).append(com.drew.imaging.png.cOn.K(""));
		buffer.append(System.getProperty(UInt32ColorModel.K("")));
		buffer.append(com.drew.imaging.png.cOn.K("")).append(UInt32ColorModel.K("")).append(Hex.toHex4(this.getBitDepth()))
				.append(com.drew.imaging.png.cOn.K("")).append(this.getBitDepth()).append(UInt32ColorModel.K(""));
		buffer.append(System.getProperty(com.drew.imaging.png.cOn.K("")));
		buffer.append(UInt32ColorModel.K("")).append(com.drew.imaging.png.cOn.K("")).append(Hex.toHex4(this.getFlags()))
				.append(UInt32ColorModel.K("")).append(this.getFlags()).append(com.drew.imaging.png.cOn.K(""));
		buffer.append(System.getProperty(UInt32ColorModel.K("")));
		buffer.append(com.drew.imaging.png.cOn.K("")).append(this.isInterlaced()).append('\n');
		buffer.append(UInt32ColorModel.K(""));
		return buffer.toString();
	}
	
	private short width;
	private short height;
	private short bitDepth;
	private short flags;
	/**
	 * Mask built from 1 and shared by setInterlaced and isInterlaced.
	 */
	private static final BitMask FLAG_MASK = BitMasks.of(1);
	public static final short TAG_ID = 4_102;
}
