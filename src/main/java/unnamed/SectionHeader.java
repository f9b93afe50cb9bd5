package unnamed;

public final class SectionHeader extends SimpleRecord {

	public SectionHeader() {
		super(StreamWriter.decode(""));
		setType((byte) 0x01);
		setVersion((byte) 0x05);
		setIdentifier(0xFFFFFFFE);
	}
	
	public SectionHeader(int sid, byte[] data, int size) {
		super(sid, data, size);
	}
	
	@Override
	public void setSize(int size) {
		super.setSize(SizeCodec.encode(size));
	}
	
}
