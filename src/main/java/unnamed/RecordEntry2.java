/*
 * A five-byte record entry holding a 1-based index and a flags short. It is read from a
 * ByteReader2 or built from the previous position.
 */
package unnamed;

public final class RecordEntry2 extends RecordBase
implements Encodable {

	private static final int SIZE = 5;

	private int index;

	private short flags;

	public static final short BASE_CODE = 35;

	@Override
	public int getSize() {
		return 5;
	}

	@Override
	public String getDescription() {
		throw new RuntimeException(de.schlichtherle.license.AuX.K(""));
	}

	public RecordEntry2(int previous) {
		// Stored as previous + 1, and getPosition subtracts the 1 again, so new
		// RecordEntry2(4).getPosition() returns 4.
		index = 1 + previous;
	}

	public RecordEntry2(ByteReader2 r) {
		index = r.readShort();
		flags = r.readShort();
	}

	public int getPosition() {
		return index - 1;
	}

	@Override
	public byte getKind() {
		return 0;
	}

	@Override
	public void write(DataWriter output) {
		// One code byte (BASE_CODE plus getOffset()) and two shorts, giving 1 + 2 + 2 = 5 bytes,
		// which matches getSize.
		output.writeByte(BASE_CODE + getOffset());
		output.writeShort(index);
		output.writeShort(flags);
	}

	public String accept(Visitor pv) {
		return pv.visit(this);
	}

}
