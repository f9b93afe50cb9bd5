package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class StringTag extends Record3 {

	public static StringTag[] sortedArray(final List<StringTag> list) {
		final StringTag[] array = new StringTag[list.size()];
		list.toArray(array);
		Arrays.sort(array, COMPARATOR);
		return array;
	}

	public static final short TYPE_ID = 0x85;

	private int index;
	// attributes
	// 00000000 00000000 00000000 00000001: first attribute
	// 00000000 00000000 00000000 00000010: second attribute

	private int attributes;

	// flags
	// 0: 00000001: unicodeFlag

	private int flags;

	private String text;

	private static final BitMask ATTRIBUTE_1 = BitMasks
			.forMask(1 /* 00000000 00000000 00000000 00000001 */);
	private static final BitMask ATTRIBUTE_2 = BitMasks
			.forMask(2 /* 00000000 00000000 00000000 00000010 */);

	private static final Comparator<StringTag> COMPARATOR = new StringTagComparator();

	/**
	 * Creates an instance with a given text
	 * 
	 * @param text
	 */
	public StringTag(final String text) {
		this.attributes = 0;
		this.setText(text);
	}

	/** Writes this record */
	@Override
	public void serialize(final DataWriter writer) {
		writer.writeInt(this.getIndex());
		writer.writeShort(this.attributes);
		final String text = this.text;
		writer.writeByte(text.length());
		writer.writeByte(this.flags);
		if (isUnicode()) {
			StringUtil3.writeUnicode(text, writer);
		} else {
			StringUtil3.writeCompressed(text, writer);
		}
	}

	/**
	 * Sets the first attribute flag
	 * 
	 * @param value
	 */
	public void setFirstAttribute(final boolean value) {
		this.attributes = ATTRIBUTE_1.setBoolean(this.attributes, value);
	}

	/** Unicode */
	private boolean isUnicode() {
		return (this.flags & 1) != 0;
	}

	/**
	 * 
	 * @return <code>true</code> if the second attribute flag is set
	 */
	public boolean isSecondAttribute() {
		return ATTRIBUTE_2.isSet(this.attributes);
	}

	/**
	 * 
	 * @param text
	 *            the text to set
	 */
	public void setText(final String text) {
		Checks.checkNotNull(text);
		this.text = text;
		this.flags = StringUtil3.hasMultibyte(text) ? 1 : 0;
	}

	@Override
	public short getTypeId() {
		return StringTag.TYPE_ID;
	}

	/**
	 * Sets the second attribute flag
	 * 
	 * @param value
	 */
	public void setSecondAttribute(final boolean value) {
		this.attributes = ATTRIBUTE_2.setBoolean(this.attributes, value);
	}

	/**
	 * Get the data size of this record: the fixed fields plus the text bytes
	 * 
	 * @return
	 */
	@Override
	public int getDataSize() {
		return 8 + this.text.length() * (this.isUnicode() ? 2 : 1);
	}

	/**
	 * Get text
	 * 
	 * @return
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * Get index of the entry
	 * 
	 * @return
	 */
	public int getIndex() {
		return this.index;
	}

	/** Index */
	public void setIndex(final int index) {
		this.index = index;
	}

	/**
	 * Returns <code>true</code> if the first attribute flag is set
	 * 
	 * @return
	 */
	public boolean isFirstAttribute() {
		return ATTRIBUTE_1.isSet(this.attributes);
	}

	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();
		buffer.append(ColorMapper.decodeString("")).append(XmpPath.decodeString(""))//$NON-NLS-1$//$NON-NLS-2$
				.append(Hex.toHex8Chars(this.getIndex())).append("\n");//$NON-NLS-1$//$NON-NLS-2$
		buffer.append(ColorMapper.decodeString("")) //$NON-NLS-1$
				.append(Hex.toHex4Chars(this.attributes)).append("\n");//$NON-NLS-1$
		buffer.append(XmpPath.decodeString("")).append(
				Hex.toHex2Chars(this.flags)).append("\n"); //$NON-NLS-1$//$NON-NLS-2$
		buffer.append(ColorMapper.decodeString("")).append(this.text)//$NON-NLS-1$
				.append("\n");//$NON-NLS-1$
		buffer.append(XmpPath.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$
		return buffer.toString();
	}

	public StringTag(final TokenReader in) {
		this.index = in.readInt();
		this.attributes = in.readShort();
		final int len = in.readUByte();
		this.flags = in.readByte();
		if (this.isUnicode()) {
			this.text = in.readUnicodeString(len);
		} else {
			this.text = in.readCompressedString(len);
		}
	}

}
