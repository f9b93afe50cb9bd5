/*
 * An empty record whose length is 0 and which always reports itself empty. It writes two zero
 * shorts.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.MetadataWriter;

/**
 * An empty 0-length record.
 */
public final class NullRecord extends RecordBase {
	private static final int DEFAULT_VALUE = 0x0;

	public NullRecord(){
		super();
	}
	public NullRecord(final RecordHeader header, final int code) {
		super();
		
		// Only the low byte of code is checked: 0x100 is accepted and 0x01 throws
		// RecordFormatException. The header is not used.
		if((code & 0xFF) != 0x0) throw new RecordFormatException(
			MetadataWriter.K("") + code + //$NON-NLS-1$
			Texts2.decode("")); //$NON-NLS-1$
	}
	@Override
	public void write(final DataWriter output){
		output.writeShort(DEFAULT_VALUE);
		output.writeShort(DEFAULT_VALUE);
	}	
	@Override
	public int getLength(){
		return 0;
	}
	@Override
	public boolean isEmpty(){
		return true;
	}
	@Override
	public String toString() {
		final var sb= new StringBuffer();
		
		sb.append(MetadataWriter.K("")); //$NON-NLS-1$
		sb.append(Texts2.decode("")); //$NON-NLS-1$
		
		return sb.toString();
	}
	@Override
	public Object clone(){
		// It holds no state, so a new instance is a full copy.
		return new NullRecord();
	}

	public static final short ZERO = 0;
	public short getDefaultShort(){
		return ZERO;
	}
}
