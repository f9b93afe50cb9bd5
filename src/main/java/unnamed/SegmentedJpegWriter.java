/*
 * Writes byte data to a stream within a budget of bufferSize bytes, tracking bytes written, an
 * accumulated total length and pending bytes for the current part. writeSegmentWithMarkers can put
 * a six-byte 0xFF91 header with a 16-bit sequence number in front of the data and a two-byte
 * 0xFF92 trailer after it. writeSegment writes raw data, and flush writes 0xFFD9 and closes the
 * stream. The encode overloads only delegate.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SegmentedJpegWriter extends AbstractCoder implements ProtocolCodes {
	/**
	 * Static and mutable; the file and path constructors read it once as the BufferedOutputStream
	 * size.
	 */
	public static int BUFFER_SIZE = 1024;
	public int sequence;
	public byte[] trailer;
	public int written = 0;
	private int totalLength = 0;
	private static final int MAX_SEQUENCE = 0xFFFF;
	private int pending = 0;
	public byte[] header;
	private OutputStream out;
	private int padding = 0;

	/**
	 * Returns written while it stays within bufferSize, otherwise bufferSize; a budget of 100 with
	 * 30 written returns 30.
	 */
	public int available() {
		if (this.getPosition() >= 0)
			return written;
		else
			return bufferSize;
	}

	public SegmentedJpegWriter(File output, int bufferSize) throws IOException {
		super(bufferSize);
		out = new BufferedOutputStream(new FileOutputStream(output), BUFFER_SIZE);
		this.initMarkers();
	}

	/**
	 * Remaining budget, which goes negative once written passes bufferSize.
	 */
	public final int getPosition() {
		return bufferSize - written;
	}

	/**
	 * Header bytes 4 and 5 stay zero here and are filled with the sequence number for each header
	 * written.
	 */
	private void initMarkers() {
		this.header = new byte[6];
		this.header[0] = (byte) 0xFF;
		this.header[1] = (byte) 0x91;
		this.header[2] = 0;
		this.header[3] = (byte) 4;

		this.trailer = new byte[2];
		this.trailer[0] = (byte) 0xFF;
		this.trailer[1] = (byte) 0x92;
	}

	public int writeSegment(byte[] buf, int size, boolean padSpace, boolean newPart, int skipped) throws IOException {
		int ret = size;
		// With padSpace set nothing is written or counted, and size is returned as is.
		if (!padSpace) {
			if (this.getPosition() < size)
				ret = this.getPosition();
			if (size > 0)
				out.write(buf, 0, ret);
			written += ret;
			if (newPart) {
				// A new part adds the previous pending bytes plus skipped to totalLength and
				// restarts pending at ret - skipped; pending 40, skipped 2 and ret 10 give
				// totalLength + 42 and pending 8.
				totalLength += pending + skipped;
				pending = ret - skipped;
			} else
				pending += ret;
		}
		return ret;
	}

	public SegmentedJpegWriter(String output, int bufferSize) throws IOException {
		super(bufferSize);
		out = new BufferedOutputStream(new FileOutputStream(output), BUFFER_SIZE);

		this.initMarkers();
	}

	/**
	 * Counts the segment's length, writes it, and resets the header sequence to 0.
	 */
	public void writeFrom(BufferedSegment segment) throws IOException {
		written += segment.length();
		segment.writeTo(out);
		sequence = 0;
		pending += segment.length();
	}

	public int encode(byte[] buf, int size, boolean padSpace, boolean writeHeader, boolean final_segment) throws IOException {
		return writeSegmentWithMarkers(buf, size, padSpace, writeHeader, final_segment);
	}

	public int encode(byte[] buf, int size, boolean padSpace, boolean newPart, int skipped) throws IOException {
		return writeSegment(buf, size, padSpace, newPart, skipped);
	}

	public void encode(BufferedSegment segment) throws IOException {
		writeFrom(segment);
	}

	public int getMode() {
		return totalLength;
	}

	public int writeSegmentWithMarkers(byte[] buf, int size, boolean padSpace, boolean writeHeader, boolean final_segment)
			throws IOException {

		int ret = size;
		// The budget is checked against the data plus six header bytes and two trailer bytes,
		// whichever apply.
		ret += writeHeader ? 6 : 0;
		ret += final_segment ? 2 : 0;

		if (!padSpace) {
			if (this.getPosition() < ret)
				ret = this.getPosition();
			if (ret > 0) {
				if (writeHeader) {
					// The sequence goes big-endian into bytes 4 and 5 and wraps from 0xFFFF back
					// to 0.
					header[4] = (byte) (sequence >> 8);
					header[5] = (byte) (sequence);
					out.write(header, 0, Math.min(6, ret));
					sequence++;
					if (sequence > MAX_SEQUENCE)
						sequence = 0;
				}
				// a packet clamped to the budget is cut at its end
				int afterHeader = ret - (writeHeader ? 6 : 0);
				// Size 10 with header and trailer and a 17-byte budget gives ret 17, afterHeader
				// 11, 10 data bytes and one trailer byte; a 15-byte budget cuts the data to 9 and
				// writes no trailer.
				int data = Math.max(0, Math.min(size, afterHeader));
				out.write(buf, 0, data);
				written += ret;
				if (final_segment)
					out.write(trailer, 0, Math.max(0, afterHeader - data));
				pending += ret;
			}
		}

		return ret;

	}

	/**
	 * Uses the given stream directly, without the BUFFER_SIZE buffering that the file and path
	 * constructors add.
	 */
	public SegmentedJpegWriter(OutputStream output, int bufferSize) throws IOException {
		super(bufferSize);
		this.out = output;
		this.initMarkers();
	}

	/**
	 * Counts the two end-marker bytes, then closes the stream, so no further writes can succeed.
	 */
	public void flush() throws IOException {
		out.write(0xFF);
		out.write(0xD9);
		written += 2;

		out.close();
	}
}
