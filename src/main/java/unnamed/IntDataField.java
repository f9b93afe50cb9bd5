/*
 * A field whose entire content is an int carried in its six-byte header: a 2-byte type, then the
 * 4-byte value. writeBody writes nothing, so the value travels only through writeHeader. Hashing
 * uses the value, and equality needs both the same value and the same type.
 */
package unnamed;

public class IntDataField extends StringLookup {

	public IntDataField(short type, boolean readable_only, boolean writable_only, int value) {
		super(type, readable_only, writable_only);
		this.value = value;
	}

	public IntDataField(short type, int value) {
		super(type);
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public int writeBody(byte[] buf, int pos) {
		// No body bytes, because the value is already in the header.
		return 0;
	}

	@Override
	public int hashCode() {
		// The value itself, so two equal fields always share a hash.
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof IntDataField)) {
			return false;
		}
		IntDataField that = (IntDataField) o;
		if (value != that.value) {
			return false;
		}
		if (this.getType() != that.getType()) {
			return false;
		}
		return true;
	}

	@Override
	public int writeHeader(byte[] buf, int pos) {
		ByteUtil.putShort(buf, pos, getType());
		// The value fills bytes pos + 2 through pos + 5, which is why 6 is returned as the count
		// written.
		ByteUtil.putInt(buf, pos + 2, value);
		return 6;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(ExecUtils.unscramble(""));
		sb.append(this.getCode());
		sb.append(MessageLookup.lookup((Object) ""))
				.append(Hex.toHex4(this.getType()));
		sb.append(ExecUtils.unscramble(""))
				.append(CodeRegistry.getName(this.getCode()));
		sb.append(MessageLookup.lookup((Object) ""))
				.append(this.getFormat());
		sb.append(ExecUtils.unscramble(""))
				.append(this.getLabel());
		sb.append(MessageLookup.lookup((Object) "")).append(this.value);
		// The value appears twice, once in decimal and once through Hex.toHex8.
		sb.append(ExecUtils.unscramble("")).append(Hex.toHex8(value));
		sb.append(MessageLookup.lookup((Object) ""));
		return sb.toString();
	}

	public int value;

}
