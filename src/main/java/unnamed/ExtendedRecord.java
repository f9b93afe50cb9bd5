/*
 * A record with two bytes, two shorts and an encoded item section. It is read from a TokenReader
 * and written to a DataWriter in the same field order: type, kind, count, length, then the
 * length-prefixed items. The flag accessors keep a bit-mask flag inside the count field, so
 * setCount also replaces whatever flag state count held. Items stay encoded, and getItems decodes
 * them again on every call.
 */
package unnamed;

public final class ExtendedRecord extends Record3 {

	public static final byte  KIND_0  = 0;

	public static final byte  KIND_1  = 1;

	public static final byte  KIND_2  = 2;

	public static final byte  KIND_3  = 3;

	public static final byte  KIND_4  = 4;

	public static final byte  KIND_0B = 0;

	public static final byte  KIND_1B = 1;

	public static final byte  KIND_2B = 2;

	/**
	 * The mask that setFlag and checkFlag apply to the count field.
	 */
	private static final FlagSet FLAGS = FlagSets.of(1);

	public static final short MAGIC   = 4177;

	private byte           type;

	private byte           kind;

	private short          count;

	private short          length;

	private EncodedSection items;

	public ExtendedRecord() {
	}

	public void setFlag(boolean v) {
		// The result is stored back into count, so the flag and the count value share the same
		// short.
		count = FLAGS.withFlag(count, v);
	}

	public boolean checkFlag() {
		return FLAGS.isSet(count);
	}

	public ExtendedRecord(TokenReader reader) {
		type = reader.readByte();
		kind = reader.readByte();
		count = reader.readShort();
		length = reader.readShort();
		// An unsigned length prefix that EncodedSection.readFrom uses to parse exactly the item
		// section.
		int lmblen = reader.readUShort();
		items = EncodedSection.readFrom(lmblen, reader);
	}

	@Override
	public void write(DataWriter output) {
		output.writeByte(type);
		output.writeByte(kind);
		output.writeShort(count);
		output.writeShort(length);
		// Writes the section together with its own length prefix, which mirrors the readUShort in
		// the reading constructor.
		items.writeWithLength(output);
	}

	@Override
	public short getMagic() {
		return MAGIC;
	}

	public byte getRecordType() {
		return type;
	}

	public byte getKind() {
		return kind;
	}

	public short getCount() {
		return count;
	}

	public short getLengthField() {
		return length;
	}

	public Item2[] getItems() {
		return items.decodeMembers();
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public void setCount(short count) {
		this.count = count;
	}

	public void setLength(short length) {
		this.length = length;
	}

	public void setItems(Item2[] items) {
		this.items = EncodedSection.fromMembers(items);
	}

	@Override
	public int getSize() {
		// The fixed fields take 1 + 1 + 2 + 2 = 6 bytes; the section adds whatever encodedLength
		// reports.
		return 6 + items.encodedLength();
	}

	@Override
	public Object clone() {
		// Scalar fields are copied by value; the item section comes from items.identity() and is
		// not re-encoded.
		ExtendedRecord copy = new ExtendedRecord();
		copy.type = type;
		copy.kind = kind;
		copy.count = count;
		copy.length = length;
		copy.items = items.identity();
		return copy;
	}

	@Override
	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append(DataReader.decodeString(""));
		b.append(TextKeys.get("")).append(Hex
				.toHex2Chars(type)).append('\n');
		b.append(DataReader.decodeString("")).append(Hex.toHex2Chars(kind))
				.append('\n');
		b.append(TextKeys.get("")).append(Hex.toHex4Chars(count)).append(
				'\n');
		b.append(DataReader.decodeString("")).append(checkFlag()).append('\n');
		b.append(TextKeys.get("")).append(Hex.toHex4Chars(length)).append(
				'\n');
		b.append(DataReader.decodeString("")).append('\n');
		// Decodes the items afresh for the listing, and writes each one followed by its terminator
		// and a newline.
		Item2[] elements = items.decodeMembers();
		for (int i = 0; i < elements.length; i++) {
			Item2 item = elements[i];
			b.append(item.toString()).append(item.getTerminator()).append(
					'\n');
		}
		b.append(TextKeys.get(""));
		return b.toString();
	}

}
