/*
 * Reads and writes a binary image record made of an 8-byte header, a 16-byte key, an optional
 * second 16-byte key, flags, bounds, picture size, data length, compression and filter bytes, the
 * image data and any trailing bytes. parse fills the fields from a buffer and sets the inherited
 * content to the inflated data when the compression byte is 0, or to the raw bytes otherwise.
 * write emits the same fields in the same order and notifies a RecordWriter before and after.
 * parse, write and getLength share one rule: the extra key exists only when the key code XOR
 * getVariant() equals 0x10.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

public final class PackedImageRecord extends BaseRecord3
{
	/**
	 * Covers the key code (2 bytes), type code (2 bytes) and length int (4 bytes) that write puts
	 * at the start of the record.
	 */
	private static final int HEADER_SIZE = 8;

	/**
	 * getVariant pairs each VARIANT_ type code with the KEY_ constant declared just above it.
	 */
	public static final short KEY_ALPHA = (short)0x3d40;
	public static final short VARIANT_ALPHA = (short)0xf01a;
	public static final short KEY_BETA = (short)0x2160;
	public static final short VARIANT_BETA = (short)0xf01b;
	public static final short KEY_GAMMA = (short)0x5420;
	public static final short VARIANT_GAMMA = (short)0xf01c;

	//size=16
	private byte[] key;

	//size=16
	private byte[] extraKey;

	// size=4
	private int flags;

	// size=0x10
	private int x,y,right,bottom;
	private int width,height;

	private int dataLength;

	// size=1
	private byte compression;

	// size=1
	private byte filter;

	private byte[] rawData;

	private byte[] extraData;

	private static final LeveledLogger logger = LoggerRegistry.getLogger(PackedImageRecord.class);


	public void setKey(byte[] key)
	{
		this.key = key;
	}

	public Dimension getPictureSize()
	{
		return new Dimension(width,height);
	}

	public void setCompressed(boolean b)
	{
		// A compression byte of 0 marks deflate-compressed data, and uncompressed data is stored
		// as 0xfe; isCompressed and parse test only for 0.
		compression = (byte)(b ? 0x00 : 0xfe);
	}

	/**
	 * Reads the whole zlib stream in 4096-byte chunks. On an IOException the error is logged and
	 * the input comes back unchanged, so the caller then holds the still-compressed bytes.
	 */
	private static byte[] inflate(byte[] bytes)
	{
		try
		{
			InflaterInputStream is=new InflaterInputStream(new ByteArrayInputStream(bytes));
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			byte[] buf=new byte[4096];
			int count;
			while ((count = is.read(buf)) > 0)
			{
				baos.write(buf, 0, count);
			}
			return baos.toByteArray();
		}
		catch (IOException e)
		{
			logger.logMessageWithCause(
				LeveledLogger.LEVEL_ERROR, EmptyObjectHolder.getEmptyString((Object) ""), e);
			return bytes;
		}
	}

	public byte[] getExtraKey()
	{
		return extraKey;
	}

	public short getVariant()
	{
		// Maps the type code to its paired key constant. An unknown type code is logged and gives
		// 0, so the extra-key test then compares the key code against 0x10 alone.
		switch(getTypeCode())
		{
			case VARIANT_ALPHA:
				return KEY_ALPHA;
			case VARIANT_BETA:
				return KEY_BETA;
			case VARIANT_GAMMA:
				return KEY_GAMMA;
			default:
				logger.logMessage(LeveledLogger.LEVEL_ERROR, Header.decodeString("") + getTypeCode());
				return 0;
		}
	}

	@Override
	public int parse(byte[] buf, int pos, PixelParser parser)
	{
		int pos0 = pos;

		// The value from readHeader is treated as the record length without its 8 header bytes,
		// and the method returns it plus 8.
		int contentsLength = readHeader(buf,pos);

		pos += HEADER_SIZE;

		key = new byte[16];
		System.arraycopy(buf, pos, key, 0, 0x10);
		pos += 0x10;

		// The second key is read only when the key code differs from the variant's KEY_ constant
		// in exactly bit 4. For example, a VARIANT_ALPHA record with key code 0x3d50 gives 0x3d50
		// ^ 0x3d40 = 0x10.
		if((getKeyCode() ^ getVariant()) == 0x10)
		{
			extraKey = new byte[16];
			System.arraycopy(buf, pos, extraKey, 0, 0x10);
			pos += 0x10;
		}

		flags = ByteUtil.readInt(buf, pos);
		pos += 4;

		x = ByteUtil.readInt(buf, pos);
		pos += 4;

		y = ByteUtil.readInt(buf, pos);
		pos += 4;

		right = ByteUtil.readInt(buf, pos);
		pos += 4;

		bottom = ByteUtil.readInt(buf, pos);
		pos += 4;

		width = ByteUtil.readInt(buf, pos);
		pos += 4;

		height = ByteUtil.readInt(buf, pos);
		pos += 4;

		dataLength = ByteUtil.readInt(buf, pos);
		pos += 4;

		compression = buf[pos++];
		filter = buf[pos++];

		// Exactly dataLength bytes are copied; a length that runs past the buffer makes arraycopy
		// throw.
		rawData = new byte[dataLength];
		System.arraycopy(buf, pos, rawData, 0, dataLength);

		pos += dataLength;

		if(compression == 0x00)
		{
			content = inflate(rawData);
		}
		else
		{
			content = rawData;
		}

		// Header-covered bytes beyond the parsed fields become extraData. With contentsLength 100,
		// no extra key and dataLength 40, pos has advanced 98, so 100 - 98 + 8 = 10 trailing bytes
		// are kept.
		int remainder = contentsLength - pos + pos0 +0x08;
		if(remainder > 0)
		{
			extraData = new byte[remainder];
			System.arraycopy(buf, pos, extraData, 0, remainder);
		}

		return contentsLength + 8;
	}

	public void setDataLength(int dataLength)
	{
		this.dataLength = dataLength;
	}

	public void setBounds(Rectangle bounds)
	{
		x = bounds.x;
		y = bounds.y;

		// right and bottom are exclusive edges: Rectangle(10, 20, 30, 40) stores 40 and 60, and
		// getBounds turns them back into width 30 and height 40.
		right = bounds.x + bounds.width;
		bottom = bounds.y + bounds.height;
	}

	public void setFlags(int flags)
	{
		this.flags = flags;
	}

	public byte[] getKey()
	{
		return key;
	}

	public void setExtraKey(byte[] ekv)
	{
		extraKey = ekv;
	}

	public Rectangle getBounds()
	{
		return new Rectangle(x,y,right-x,bottom-y);
	}

	public int getFlags()
	{
		return flags;
	}

	/**
	 * The overall record length including the 8 byte header;
	 * the length field written in the header is this value less 8.
	 */
	@Override
	public int getLength()
	{
		// 58 = 8 header + 16 key + 4 flags + 16 for the four bound ints + 8 for width and height +
		// 4 data length + 2 compression and filter bytes.
		int length = 58 + rawData.length;
		if(extraData != null)
			length += extraData.length;

		// extraKey must be non-null whenever this test holds; the same test in parse and write
		// keeps the length and the layout consistent.
		if((getKeyCode() ^ getVariant()) == 0x10)
			length += extraKey.length;

		return length;
	}

	public int getDataLength()
	{
		return dataLength;
	}

	/**
	 * Sets the size. Note this does not do the scaling.
	 */
	public void setSize(Dimension sublen)
	{
		width = sublen.width;
		height = sublen.height;
	}

	public byte[] getExtraData()
	{
		return  extraData;
	}

	/**
	 * Tests if the image is compressed
	 */
	public boolean isCompressed()
	{
		return compression == 0;
	}


	/**
	 * NB The length will change if the raw image data does.
	 */
	@Override
	public int write(int pos, byte[] buf, RecordWriter recordWriter)
	{
		int pos0 = pos;

		// The writer is told the start position before any byte is written, and is told the end
		// position and total length once the record is complete.
		recordWriter.write(pos,getTypeCode(),this);

		ByteUtil.writeShort(buf, pos, getKeyCode());
		pos += 2;
		ByteUtil.writeShort(buf, pos, getTypeCode());
		pos += 2;

		// The stored length leaves out the 8-byte header, matching the 8 that parse adds back.
		ByteUtil.writeInt(buf, pos, getLength() - 8);
		pos += 4;

		// buf needs getLength() free bytes from pos; the fields follow in exactly the order parse
		// reads them.
		System.arraycopy(key, 0, buf, pos, key.length);
		pos += key.length;

		if((getKeyCode() ^ getVariant()) == 0x10)
		{
			System.arraycopy(extraKey, 0, buf, pos, extraKey.length);
			pos += extraKey.length;
		}

		ByteUtil.writeInt(buf, pos, flags);
		pos += 4;

		ByteUtil.writeInt(buf, pos, x);
		pos += 4;

		ByteUtil.writeInt(buf, pos, y);
		pos += 4;

		ByteUtil.writeInt(buf, pos, right);
		pos += 4;

		ByteUtil.writeInt(buf, pos, bottom);
		pos += 4;

		ByteUtil.writeInt(buf, pos, width);
		pos += 4;

		ByteUtil.writeInt(buf, pos, height);
		pos += 4;

		ByteUtil.writeInt(buf, pos, dataLength);
		pos += 4;

		buf[pos++] = compression;
		buf[pos++] = filter;

		System.arraycopy(rawData, 0, buf, pos, rawData.length);
		pos += rawData.length;

		if(extraData!=null)
		{
			System.arraycopy(extraData, 0, buf, pos, extraData.length);
			pos += extraData.length;
		}

		recordWriter.write(pos0+getLength(), getTypeCode(), getLength(), this);

		return getLength();
	}

	@Override
	public String toString()
	{
		String end = "";

		return
			new StringBuilder().append(this.getClass().getName()+"")
				.append(end).append('\n')
				.append(Header.decodeString(""))
				.append(Hex.toHex4(getTypeCode()))
				.append('\n')
				.append(EmptyObjectHolder.getEmptyString((Object) ""))
				.append(Hex.toHex4(getKeyCode()))
				.append('\n')
				.append(Header.decodeString("")).append(Hex.byteArrayToString(key))
				.append('\n')
				.append(extraKey==null ? "" :
					(EmptyObjectHolder.getEmptyString((Object) "")+Hex.byteArrayToString(extraKey)+'\n'))
				.append(Header.decodeString(""))
				.append(Hex.toHex8(flags)).append('\n')
				.append(EmptyObjectHolder.getEmptyString((Object) "")).append(this.getBounds()).append('\n')
				.append(Header.decodeString("")).append(this.getPictureSize()).append('\n')
				.append(EmptyObjectHolder.getEmptyString((Object) "")).append(Hex.toHex8(dataLength)).append('\n')
				.append(Header.decodeString("")).append(Hex.toHex2(compression)).append('\n')
				.append(EmptyObjectHolder.getEmptyString((Object) "")).append(Hex.toHex2(filter)).append('\n')
				.append(Header.decodeString(""))
				.append('\n').append(end)
				.append(extraData==null ? null :
					(EmptyObjectHolder.getEmptyString((Object) "") + Hex.formatWithOffsets(extraData, 32)))
				.toString();
	}

}
