/*
 * Record group with id 236. It is built empty, from an existing DataInput, or from a SegmentSource
 * whose bytes are wrapped in a DataInput, advanced with nextRecord and passed to the superclass
 * before readContents runs.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class SegmentWrapper extends RecordGroup
{
	public static final short SEGMENT_CODE = 236;

	@Override
	public short getRecordId()
	{
		return SEGMENT_CODE;
	}

	public SegmentWrapper() {
	}

	public SegmentWrapper(SegmentSource pBla)
	{
		super(parseSegment(pBla));
		readContents();
	}

	private static DataInput parseSegment(SegmentSource pExif)
	{
		byte[] lData = pExif.getBytes();

		DataInput lInput = new DataInput(new ByteArrayInputStream(lData));
		lInput.nextRecord();

		return lInput;
	}

	public SegmentWrapper(DataInput pInput)
	{
		super(pInput);
	}

	@Override
	public String getDescription()
	{
		return SegmentText.decode((Object) "");
	}
}
