/*
 * Persistable record with an int kind, int flags, a label string and a byte payload. The reading
 * constructor reads the fields in the same order that serialize writes them. getSize adds 8 bytes
 * for the two ints, StringUtil3.sizeOf for the label and the payload length; getLength and writeTo
 * delegate to getSize and serialize.
 */
package unnamed;

public final class NamedBlob implements Persistable {
	public static       long       nextSerial = 1;
	public static       long       totalBytes = 0;
	private             int        kind;
	private             int        flags;
	private  String     label;
	/**
	 * Starts as an empty array, so data.length is 0 on a default instance.
	 */
	private  byte       data[] = new byte[0];
	
	public NamedBlob() {
	}
	
	public NamedBlob(DataInput in) {
		kind   = in.readInt();
		flags  = in.readInt();
		label   =  StringUtil3.readString(in);
		data   = in.readBytes();
	}
	
	public int getKind() {
		return kind;
	}

	public int getFlags() {
		return flags;
	}

	public void writeTo(DataWriter out) {
		serialize(out);
	}

	public void serialize(DataWriter out) {
		out.writeInt(kind);
		out.writeInt(flags);
		StringUtil3.writeString(out, label);
		out.write(data);
	}
	
	public int getSize() {
		// For example, a label sized 6 by StringUtil3 and a 10-byte payload give 8 + 6 + 10 = 24.
		return 8 + StringUtil3.sizeOf(label) + data.length;
	}

	public int getLength() {
		return getSize();
	}
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String pLabel) {
		this.label = pLabel;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(Edge.decode(""));
		buf.append(ChainedException.decode("")+kind);
		buf.append(Edge.decode("")+flags);
		buf.append(ChainedException.decode("")+label);
		buf.append(Edge.decode("")+data.length);
		buf.append(ChainedException.decode(""));
		
		return buf.toString();
	}
}
