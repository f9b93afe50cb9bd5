/*
 * Holds a chunk whose 8-byte header is followed by child chunks. parse reads the header and hands
 * the rest to a ChunkParser, which builds the child list. serialize writes the header, then every
 * child header, then every child body. The header's options value and length field are recomputed
 * from the current children each time, so adding, removing or sorting children changes what gets
 * written.
 */
package unnamed;

import com.twelvemonkeys.image.BrightnessContrastFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Container4 extends BaseChunk implements SortContext
{
	public static final String EMPTY = "";
	/**
	 * Elements are cast to StringLookup on read, and parse replaces the whole list rather than
	 * appending to it.
	 */
	private List children = new ArrayList();
	public static final short TYPE_CODE = -4085;

	@Override
	public String getName()
	{
		return BrightnessContrastFilter.K("");
	}

	@Override
	public int parse(byte[] raw, int pos, PixelParser pixelParser)
	{
		// readHeader returns the body length; pos then moves past the 8-byte header so the
		// ChunkParser starts at the first child.
		final int bytes = readHeader(raw, pos);
		pos += 8;

		ChunkParser parser;
		parser = new ChunkParser();

		// Parse the child entries that follow the header
		children = parser.parse(raw, pos, getInstance());
		// The consumed length counts the header too, so a 20-byte body reports 28.
		return bytes + 8;
	}

	public List getChildren()
	{
		return children;
	}

	public void sortChildren()
	{
		// Reorders the list in place, so later serialize calls emit children in the comparator's
		// order.
		Collections.sort(children, new ShortComparator(this));
	}

	public void addChild(StringLookup chunk)
	{
		children.add(chunk);
	}

	@Override
	public String toString()
	{
		final String NL = System.getProperty(RandomPicker2.xorReverse(""));
		StringBuffer sb = new StringBuffer();
		Iterator i;
		for (i = children.iterator(); i.hasNext();)
		{
			sb.append(BrightnessContrastFilter.K("") + i.next().toString() + NL);
		}
		return RandomPicker2.xorReverse("") + NL + BrightnessContrastFilter.K("") + getRaw() + NL
				+ RandomPicker2.xorReverse("") + Hex.toHex4(getOptions()) + NL
				+ BrightnessContrastFilter.K("") + Hex.toHex4(getRecordId()) + NL
				+ RandomPicker2.xorReverse("") + getChildRecords().size()
				+ NL + BrightnessContrastFilter.K("") + NL + sb.toString();
	}

	public StringLookup getChild(int index)
	{
		return (StringLookup) children.get(index);
	}

	/**
	 * Sums each child's getSize; this is both the header's length field and, plus 8, the value of
	 * size3.
	 */
	private int childrenSize()
	{
		int sz = 0;
		for (Iterator i = children.iterator(); i.hasNext();)
		{
			StringLookup kl = (StringLookup) i.next();
			sz += kl.getSize();
		}
		return sz;
	}

	@Override
	public short getOptions()
	{
		// Encode the child count above the low four bits
		setOptions((short) ((children.size() << 4) | 3));
		return super.getOptions();
	}

	@Override
	public int size3()
	{
		// total size = header + size of each child
		return 8 + childrenSize();
	}

	@Override
	public int serialize(int pos, byte[] finalImg, RecordWriter recorder)
	{
		// Write the 8-byte header
		recorder.write(pos, getRecordId(), this);

		// Header layout is options at pos, record id at pos + 2, and the children's total size at
		// pos + 4.
		ByteUtil.putShort(finalImg, pos, getOptions());
		ByteUtil.putShort(finalImg, pos + 2, getRecordId());
		ByteUtil.putInt(finalImg, pos + 4, childrenSize());

		int offset = pos + 8;

		// Let's write the children
		Iterator i;
		StringLookup child;
		// All headers go out before any body, and offset advances by the count each call returns,
		// so bodies land directly after the last header.
		for (i = children.iterator(); i.hasNext();)
		{
			child = (StringLookup) i.next();
			offset += child.writeHeader(finalImg, offset);
		}
		for (i = children.iterator(); i.hasNext();)
		{
			child = (StringLookup) i.next();
			offset += child.writeBody(finalImg, offset);
		}
		recorder.write(offset, getRecordId(), offset - pos, this);

		// Give total written
		return offset - pos;
	}
}
