/*
 * Holds a record whose body is a flags word, an int value and an EncodedSection of child records,
 * within bounds handled by BoundedBlock. Reading takes the flags, the value and the child type id,
 * then hands all remaining input to the children. Writing emits the flags and the value and lets
 * the section write itself with its length.
 */
package unnamed;

public final class ContainerRecord extends BoundedBlock {

	public static final short TYPE_ID = 0x0221;

	private static final int FLAG_FIRST = 1;
	private static final int FLAG_SECOND = 2;

	private int value;
	private int flags;
	private EncodedSection children;

	public ContainerRecord(EncodedSection children, SixByteRecord bounds) {
		super(bounds);
		this.flags = 0;
		this.value = 0;
		this.children = children;
	}

	public ContainerRecord(RecordInput in) {
		super(in);

		flags = in.readUShort();
		value = in.readInt();
		int typeId = in.readUShort();
		// Every byte still available goes to the children, so nothing after them in this input is
		// read as a separate field.
		int contentLen = in.available();
		children = EncodedSection.readFromLength(
				typeId, in, contentLen);
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();

		result.append(getClass().getName()).append(Messages5.decode(""));
		result.append(LabelDecoder.decode("")).append(getBounds().toString()).append("\n");
		result.append(Messages5.decode("")).append(ValueFormatter.formatShort(flags)).append("\n");
		result.append(LabelDecoder.decode("")).append(ValueFormatter.formatInt(value)).append("\n");
		result.append(Messages5.decode("")).append("\n");
		Item2[] children = getChildren();

		for (int i = 0; i < children.length; i++) {
			Item2 childRecord = children[i];

			result.append(childRecord.toString()).append(childRecord.getSuffix()).append("\n");
		}
		result.append(LabelDecoder.decode(""));
		return result.toString();
	}

	@Override
	public short getTypeId() {
		return TYPE_ID;
	}

	@Override
	public int getLength() {
		// The 6 counts the flags short and the value int that writeBody writes ahead of the
		// children.
		return 6 + children.encodedLength();
	}

	@Override
	public void writeBody(DataWriter out) {
		out.writeShort(flags);
		out.writeInt(value);
		children.writeWithLength(out);
	}

	/**
	 * Decodes the children again on each call, and toString makes one such call each time it runs.
	 */
	public Item2[] getChildren() {
		return children.decodeMembers();
	}

	/**
	 * Tests bit 0 of flags; flags 3 sets both this bit and bit 1.
	 */
	public boolean hasFirstFlag() {
		return (flags & FLAG_FIRST) != 0;
	}

	public boolean hasSecondFlag() {
		return (flags & FLAG_SECOND) != 0;
	}

}
