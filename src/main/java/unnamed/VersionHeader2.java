/*
 * Holds a header's version numbers, flags, compression, checksum and payload as final fields and
 * prints them. print wraps standard output in a PrintWriter and delegates to printTo. printTo
 * writes each numeric field in decimal and hexadecimal, then the payload length, between blank
 * lines.
 */
package unnamed;

import java.io.PrintWriter;

public class VersionHeader2 {
	public final byte[] payload;
	public final int flags;
	public final int checksum;
	public final int majorVersion;
	public final int minorVersion;
	public final int revision;
	public final int compression;
	
	public void print() {
		PrintWriter out = new PrintWriter(System.out);
		printTo(out);
		out.flush();
	}
	
	/**
	 * This flushes the writer itself, so output appears without the caller flushing. The payload
	 * must be non-null, because its length is read.
	 */
	public void printTo(PrintWriter out) {
		out.println("");
		out.println(TileComponentInfo.xorDecode(""));
		out.println(ShortFlagsAccessor.decodeString("") + majorVersion + TileComponentInfo.xorDecode("") + Integer.toHexString(majorVersion) + ShortFlagsAccessor.decodeString(""));
		out.println(TileComponentInfo.xorDecode("") + minorVersion + ShortFlagsAccessor.decodeString("") + Integer.toHexString(minorVersion) + TileComponentInfo.xorDecode(""));
		out.println(ShortFlagsAccessor.decodeString("") + revision + TileComponentInfo.xorDecode("") + Integer.toHexString(revision) + ShortFlagsAccessor.decodeString(""));
		out.println(TileComponentInfo.xorDecode("") + flags + ShortFlagsAccessor.decodeString("") + Integer.toHexString(flags) + TileComponentInfo.xorDecode(""));
		out.println(ShortFlagsAccessor.decodeString("") + compression + TileComponentInfo.xorDecode("") + Integer.toHexString(compression) + ShortFlagsAccessor.decodeString(""));
		out.println(TileComponentInfo.xorDecode("") + checksum + ShortFlagsAccessor.decodeString("") + Integer.toHexString(checksum) + TileComponentInfo.xorDecode(""));
		out.println(ShortFlagsAccessor.decodeString("") + payload.length);
		out.println("");
		out.flush();
	}

	/**
	 * The parameter order differs from the field order, with payload second and checksum last, so
	 * positional calls must follow this order.
	 */
	public VersionHeader2(int majorVersion, byte[] payload, int minorVersion, int revision, int flags, int compression, int checksum) {
		this.majorVersion = majorVersion;
		this.payload = payload;
		this.minorVersion = minorVersion;
		this.revision = revision;
		this.flags = flags;
		this.compression = compression;
		this.checksum = checksum;
	}


}
