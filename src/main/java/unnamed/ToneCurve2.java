/*
 * Parses a tone curve from an image's key150 bytes and expands it into a 65536-entry lookup table.
 * The constructor reads the curve type and an order marker, rereads the data in the chosen byte
 * order, keeps four header values and fills the table with either an identity ramp or the stored
 * entries. buildLookup then spreads the table over 2^bits entries, interpolating when the curve
 * type allows, and repeats the last value to the end.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class ToneCurve2
{
	@Nonnull
	public int[] getTable()
	{
		// Returns the internal array, so callers can change the curve; getHeader, by contrast,
		// returns a copy.
		return this.table;
	}
	
	@Nonnegative
	public int getLastValue()
	{
		return this.table[this.table.length - 1];
	}
	
	@Nonnull
	public int[] getHeader()
	{
		return (int[]) this.header.clone();
	}
	
	@Nonnull
	public int getCurveType()
	{
		return this.curveType;
	}
	
	@Nonnull
	public int[] buildLookup(@Nonnegative int bits)
	{
		ToneCurve2.LOG.info(FormatNames.decode((Object) ""), bits);
		int[] lookup = new int[65536];
		int size = 1 << bits;
		// Spacing between samples in the lookup; a one-entry table gives 0, which forces the plain
		// copy below.
		int step = this.table.length > 1 ? size / (this.table.length - 1) : 0;
		ToneCurve2.LOG.log(ElementReader.unmaskString(""), this.curveType, this.table.length, step);
		// With bits 12, size is 4096, and 5 entries give a step of 1024, so samples land at 0,
		// 1024, 2048, 3072 and 4096; index 1536 then becomes the average of the entries at 1024
		// and 2048.
		if (this.curveType == 17_440 && step > 0 && size < lookup.length)
		{
			ToneCurve2.LOG.log(FormatNames.decode((Object) ""));
			for (int index = 0; index < this.table.length; ++index)
			{
				lookup[index * step] = this.table[index];
			}
			int index;
			// Linear interpolation between the sampled points
			for (index = 0; index < size; ++index)
			{
				lookup[index] = (lookup[index - index % step] * (step - index % step) + lookup[index - index % step + step] * (index % step)) / step;
			}
			// Every entry past size repeats the value at size - 1.
			for (index = size; index < lookup.length; ++index)
			{
				lookup[index] = lookup[size - 1];
			}
		}
		else
		{
			ToneCurve2.LOG.log(ElementReader.unmaskString(""));
			for (int index = 0; index < this.table.length; ++index)
			{
				lookup[index] = this.table[index];
			}
			// In this branch the table is copied as it is, and its last entry fills the rest.
			for (int index = this.table.length; index < lookup.length; ++index)
			{
				lookup[index] = lookup[this.table.length - 1];
			}
		}
		return lookup;
	}
	
	public ToneCurve2(@Nonnull ImageWithMetadata source)
	{
		ToneCurve2.LOG.info(ElementReader.unmaskString(""));
		this.data = source;
		ByteBuffer bytes = ByteBuffer.wrap(source.getKey150Bytes());
		ShortBuffer rawShorts = bytes.asShortBuffer();
		// These two reads use ByteBuffer's default big-endian order, before the marker picks the
		// order for the rest of the data.
		this.curveType = rawShorts.get(0);
		int orderMarker = rawShorts.get(1);
		ByteOrder order = orderMarker == 18_433 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
		bytes.order(order);
		this.buffer = bytes.asShortBuffer();
		ToneCurve2.LOG.debug(FormatNames.decode((Object) ""), this.curveType);
		ToneCurve2.LOG.debug(ElementReader.unmaskString(""), orderMarker);
		ToneCurve2.LOG.debug(FormatNames.decode((Object) ""), order);
		// The header is the four shorts at positions 1 to 4 in the chosen order, so it includes
		// the order marker itself.
		this.buffer.position(1);
		this.header = new int[4];
		for (int index = 0; index < this.header.length; ++index)
		{
			this.header[index] = this.buffer.get();
		}
		this.buffer.position(5);
		// The count is a signed short, so values above 32767 read as negative and are rejected
		// below.
		int count = this.buffer.get();
		ToneCurve2.LOG.log(ElementReader.unmaskString(""), count);
		// When the high byte of curveType is 0x46, the stored count is ignored and an identity
		// ramp of 16384 entries is used instead.
		if ((this.curveType & 65_280) == 17_920)
		{
			ToneCurve2.LOG.log(FormatNames.decode((Object) ""));
			count = 16_384;
			this.table = new int[count];
			for (int index = 0; index < count; ++index)
			{
				this.table[index] = index;
			}
		}
		else
		{
			ToneCurve2.LOG.log(ElementReader.unmaskString(""));
			// The count must be positive and must fit in the shorts left after position 6.
			if (count <= 0 || count > this.buffer.remaining())
			{
				throw new IllegalArgumentException("Invalid tone curve entry count: " + count);
			}
			this.table = new int[count];
			for (int index = 0; index < count; ++index)
			{
				// Masking with 65535 reads each entry as unsigned, so 0xFFFF becomes 65535 rather
				// than -1.
				this.table[index] = this.buffer.get() & 65_535;
			}
		}
		ToneCurve2.LOG.log(this.toString());
	}
	
	@Nonnull
	@Override
	public String toString()
	{
		return String.format(FormatNames.decode((Object) ""), new Object[]
				{ this.curveType, this.table.length, this.getLastValue() });
	}
	
	@Nonnull
	private final ShortBuffer buffer;
	private final int[] header;
	private final int curveType;
	@Nonnull
	private final int[] table;
	@Nonnull
	private final ImageWithMetadata data;
	private static final String CLASS_NAME = ToneCurve2.class.getName();
	private static final Logger LOG = Logger.getLogger(CLASS_NAME);
}
