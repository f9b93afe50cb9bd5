/*
 * Holds a raw byte payload and serializes it as a six-byte header followed by the payload. The
 * header is a 2-byte type and a 4-byte payload length. getSize, writeHeader and writeBody use the
 * same layout, so a caller can size a buffer before writing into it.
 */
package unnamed;

import java.util.Arrays;

public class ByteDataField extends StringLookup {

	public ByteDataField(short type, byte[] data) {
		super(type);
		this.data = data;
	}

	public ByteDataField(short type, boolean writable, byte[] data) {
		// Passes true as the superclass's first flag, together with the caller's writable value.
		super(type, true, writable);
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

	@Override
	public int getSize() {
		// Six header bytes plus the payload, so a 10-byte array gives 16.
		return 6 + data.length;
	}

	@Override
	public int writeBody(byte[] buf, int pos) {
		// The caller must size buf so that pos + data.length fits; the return value is the number
		// of bytes written.
		System.arraycopy(data, 0, buf, pos, data.length);
		return data.length;
	}

	@Override
	public int hashCode() {
		return getType() * 11;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ByteDataField)) {
			return false;
		}
		ByteDataField that = (ByteDataField) o;
		// Equality looks only at the payload contents, not at the type or flags.
		if (!Arrays.equals(data, that.data)) {
			return false;
		}
		return true;
	}

	@Override
	public int writeHeader(byte[] buf, int pos) {
		ByteUtil.putShort(buf, pos, getType());
		// The payload length goes at pos + 2, right after the 2-byte type.
		ByteUtil.putInt(buf, pos + 2, data.length);
		return 6;
	}

	@Override
	public String toString() {
		String h = Hex.formatWithOffsets(data, 32);
		StringBuffer sb = new StringBuffer();
		sb.append(Edge.get("")).append(this.getCode());
		sb.append(ErrorMessages2.unscramble(""))
				.append(CodeRegistry.getName(this.getCode()));
		sb.append(Edge.get(""))
				.append(this.getFormat())
				.append(ErrorMessages2.unscramble(""))
				.append(this.getLabel());
		sb.append(Edge.get("")).append(
				System.getProperty(ErrorMessages2.unscramble("")));
		sb.append(h);
		return sb.toString();
	}

	public byte[] data;

}
