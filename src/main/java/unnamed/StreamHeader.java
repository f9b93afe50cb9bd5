/*
 * Fixed-size header record with tag 0x101D. It holds a short kind and four int fields: size,
 * offset, flags and mode. The DataInput constructor and write use the same field order, which
 * gives 2 + 4 × 4 = 18 bytes, the value getRecordLength reports. The setters store values without
 * checks. clone copies all five fields into a new instance. toString prints each field in hex and
 * in decimal, one per line.
 */
package unnamed;

import com.twelvemonkeys.io.enc.DecodeException;

public final class StreamHeader extends Record3 {
	public static final short KIND_ZERO = 0x0000;
	public static final short KIND_ONE = 0x0001;
	public static final short KIND_TWO = 0x0002;
	public static final short MAGIC_NUMBER = 0x101D;
	
	private short kind;
	
	private int size;
	
	private int offset;
	
	private int flags;
	
	private int mode;
	
	public StreamHeader() {}
	
	public StreamHeader(final DataInput in) {
		// The read order must stay kind, size, offset, flags, mode to match write, or fields will
		// be swapped on a round trip.
		kind = in.readShort();
		size = in.readInt();
		offset = in.readInt();
		flags = in.readInt();
		mode = in.readInt();
	}
	
	@Override
	public int getRecordLength() {
		// Constant because every field has a fixed width: one short and four ints.
		return 18;
	}

	@Override
	public Object clone() {
		// All fields are primitives, so the clone shares no state with the original.
		StreamHeader clone = new StreamHeader();
		
		clone.kind = kind;
		clone.size = size;
		clone.offset = offset;
		clone.flags = flags;
		clone.mode = mode;
		
		return clone;
	}
	
	public int getSize() {
		return size;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
    
    public short getKind() {
		return kind;
	}
    
	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setSize(int size) {
		this.size = size;
	}

	@Override
	public void write(final DataOutput out) {
		out.writeShort(kind);
		out.writeInt(size);
		out.writeInt(offset);
		out.writeInt(flags);
		out.writeInt(mode);
	}

	public int getMode() {
		return mode;
	}

	public int getOffset() {
		return offset;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setKind(short kind) {
		this.kind = kind;
	}

    @Override
    public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(DecodeException.K(""));
		// The kind is formatted with Hex.formatShort and the int fields with Hex.formatInt, each
		// followed by its decimal value.
		buffer.append(FileUtils.decodeText((Object) "")).append(DecodeException.K("")).append(Hex.formatShort(getKind())).append(FileUtils.decodeText((Object) "")).append(getKind()).append(DecodeException.K(""));
		// A system property value ends each field's line.
		buffer.append(System.getProperty(FileUtils.decodeText((Object) ""))); 
		buffer.append(DecodeException.K("")).append(FileUtils.decodeText((Object) "")).append(Hex.formatInt(getSize())).append(DecodeException.K("")).append(getSize()).append(FileUtils.decodeText((Object) ""));
		buffer.append(System.getProperty(DecodeException.K(""))); 
		buffer.append(FileUtils.decodeText((Object) "")).append(DecodeException.K("")).append(Hex.formatInt(getOffset())).append(FileUtils.decodeText((Object) "")).append(getOffset()).append(DecodeException.K(""));
		buffer.append(System.getProperty(FileUtils.decodeText((Object) ""))); 
		buffer.append(DecodeException.K("")).append(FileUtils.decodeText((Object) "")).append(Hex.formatInt(getFlags())).append(DecodeException.K("")).append(getFlags()).append(FileUtils.decodeText((Object) ""));
		buffer.append(System.getProperty(DecodeException.K(""))); 
		buffer.append(FileUtils.decodeText((Object) "")).append(DecodeException.K("")).append(Hex.formatInt(getMode())).append(FileUtils.decodeText((Object) "")).append(getMode()).append(DecodeException.K(""));
		buffer.append(System.getProperty(FileUtils.decodeText((Object) ""))); 
		buffer.append(DecodeException.K(""));
		
		return buffer.toString();
	}

	@Override
	public short getTag() {
		return MAGIC_NUMBER;
	}
}
