/*
 * Directory entry whose default constructor sets flags 0x01, entry type 0x05 and start block
 * 0xFFFFFFFE. Sizes are stored after passing through SizeCodec.encode.
 */
package unnamed;

public final class SectionHeader extends DirectoryInfo {

	public SectionHeader() {
		super(StreamWriter.decode(""));
		setFlags((byte) 0x01);
		setEntryType((byte) 0x05);
		setStartBlock(0xFFFFFFFE);
	}
	
	public SectionHeader(int sid, byte[] data, int size) {
		super(sid, data, size);
	}
	
	@Override
	public void setSize(int size) {
		super.setSize(SizeCodec.encode(size));
	}
	
}
