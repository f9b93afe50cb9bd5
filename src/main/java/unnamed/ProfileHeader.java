/*
 * A record with type code 0xb0 that holds twenty integer header fields followed by a label and a
 * description. The constructor reads the integers in a fixed order, then both string lengths, then
 * the two strings. write emits the fields in the same order, so a record that was read is written
 * back field for field. size adds a fixed 84 to the encoded lengths of both strings, and toString
 * lists every field on its own line.
 */
package unnamed;

public final class ProfileHeader extends Record3 {

	public static final short TAG = 0xb0;

	/**
	 * Nothing in this class interprets these values; they are only read, written back and shown.
	 */
	private int recordFlags;
	private int entryCount;
	private int slotCount;
	private int firstOffset;
	private int secondOffset;
	private int thirdOffset;
	private int dataOffset;
	private int indexOffset;
	private int indexLength;
	private int tableOffset;
	private int tableLength;
	private int hashOffset;
	private int hashLength;
	private int paddingSize;
	private int alignment;
	private int reserved;
	private int headerVersion;
	private int majorVersion;
	private int minorVersion;
	private int checksum;

	private String label;
	private String description;

	public ProfileHeader(TokenReader reader) {
		// This read order defines the record layout, and write must keep exactly the same order or
		// records written back will not read again.
		recordFlags = reader.readInt();
		entryCount = reader.readInt();
		slotCount = reader.readInt();
		firstOffset = reader.readInt();
		secondOffset = reader.readInt();
		thirdOffset = reader.readInt();
		dataOffset = reader.readInt();
		indexOffset = reader.readInt();
		indexLength = reader.readInt();
		tableOffset = reader.readInt();
		tableLength = reader.readInt();
		hashOffset = reader.readInt();
		hashLength = reader.readInt();
		paddingSize = reader.readInt();
		alignment = reader.readInt();
		reserved = reader.readInt();
		headerVersion = reader.readInt();
		majorVersion = reader.readInt();
		minorVersion = reader.readInt();
		checksum = reader.readInt();
		
		// Both lengths come before either string, so both are known before the label is read.
		int labelLength = reader.readInt();
		int descriptionLength = reader.readInt();

		// The label is read before the description, matching the order of their lengths.
		label = StringUtil3.readString(reader, labelLength);
		description = StringUtil3.readString(reader, descriptionLength);
	}

	@Override
	public short typeCode() {
		return TAG;
	}

	@Override
	public int size() {
		// The fixed part plus each string's encoded length as computed by StringUtil3; if the
		// layout in write changes, this total must change with it.
		return 84 + StringUtil3.encodedLength(label) + StringUtil3.encodedLength(description);
	}

	@Override
	public void write(DataWriter writer) {
		writer.writeInt(recordFlags);
		writer.writeInt(entryCount);
		writer.writeInt(slotCount);
		writer.writeInt(firstOffset);
		writer.writeInt(secondOffset);
		writer.writeInt(thirdOffset);
		writer.writeInt(dataOffset);
		writer.writeInt(indexOffset);
		writer.writeInt(indexLength);
		writer.writeInt(tableOffset);
		writer.writeInt(tableLength);
		writer.writeInt(hashOffset);
		writer.writeInt(hashLength);
		writer.writeInt(paddingSize);
		writer.writeInt(alignment);
		writer.writeInt(reserved);
		writer.writeInt(headerVersion);
		writer.writeInt(majorVersion);
		writer.writeInt(minorVersion);
		writer.writeInt(checksum);
		
		// The counts are String.length() values, written before either string, where the
		// constructor expects them.
		writer.writeInt(label.length());
		writer.writeInt(description.length());

		// The strings follow in the same label-then-description order that the constructor reads.
		StringUtil3.writeFlaggedChars(writer, label);
		StringUtil3.writeFlaggedChars(writer, description);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(RankedEntry.decodeString(""));
		// Each line pairs a label, taken alternately from RankedEntry.decodeString and
		// PackBitsDecoder.decode, with one field shown through Hex.toHex4Chars.
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(recordFlags)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(entryCount)).append('\n');
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(slotCount)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(firstOffset)).append('\n');
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(secondOffset)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(thirdOffset)).append('\n');
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(dataOffset)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(indexOffset)).append('\n');
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(indexLength)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(tableOffset)).append('\n');
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(tableLength)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(hashOffset)).append('\n');
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(hashLength)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(paddingSize)).append('\n');
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(alignment)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(reserved)).append('\n');
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(headerVersion)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(majorVersion)).append('\n');
		sb.append(PackBitsDecoder.decode("")).append(Hex.toHex4Chars(minorVersion)).append('\n');
		sb.append(RankedEntry.decodeString("")).append(Hex.toHex4Chars(checksum)).append('\n');
		// The two strings are appended as they are, not in hex.
		sb.append(PackBitsDecoder.decode("")).append(label).append('\n');
		sb.append(RankedEntry.decodeString("")).append(description).append('\n');
		sb.append(PackBitsDecoder.decode(""));

		return sb.toString();
	}
}
