package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A line-buffered OutputStream decorator.
 */
public abstract class LineOutputStream extends OutputStream {

	private static final int BUFFER_SIZE = 132;

	private static final int CR = '\r';
	private static final int LF = '\n';
	private final int maxLength;
	private final ByteArrayOutputStream lineBuffer =
			new ByteArrayOutputStream(BUFFER_SIZE);
	private boolean lastWasCr = false;

	/**
	 * XOR-decodes a string from its end, alternating between two keys.
	 */
	public static String xorChars(Object xor) {
		int key = 3;
		key = (key ^ 5) << 4;
		key = key ^ (1 << 1);
		xor = (String) xor;
		int length = ((String) xor).length();

		char[] result = new char[length];

		key = 5;
		key = key ^ 2;
		key = key << 4;
		key = key ^ 3;

		int counter = length - 1;
		while (counter >= 0) {
			int index = counter--;
			char ch = ((String) xor).charAt(index);
			ch = (char) (ch ^ key);
			result[index] = ch;
			if (counter < 0) {
				break;
			}
			index = counter--;
			ch = ((String) xor).charAt(index);
			ch = (char) (ch ^ 2);
			ch = (char) (ch ^ 0x4A);
			ch = (char) (ch ^ 3);
			result[index] = ch;
		}
		String str = new String(result);
		return str;
	}

	/**
	 * Create a new line-buffered output stream.
	 */
	public LineOutputStream() {
		this(999);
	}

	/**
	 * Create a new line-buffered output stream whose lines are passed to
	 * {@link #onLine} together with the given size.
	 *
	 * @param maxLineSize the size passed to {@link #onLine} with each line
	 */
	public LineOutputStream(final int maxLineSize) {
		maxLength = maxLineSize;
	}

	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * Abstract method to be overridden by any concrete implementation.
	 *
	 * @param line        a line of data.
	 * @param maxLineSize maximum expected size for a line
	 */
	public abstract void onLine(String line,
								final int maxLineSize);

	/**
	 * Flushes any line data in the buffer that wasn't terminated
	 * with a line break.
	 */
	@Override
	public void flush() {
		if (lineBuffer.size() > 0) {
			flushLine();
		}
	}

	/**
	 * Flushes pending line data and closes the stream.
	 */
	@Override
	public void close()
			throws IOException {
		if (lineBuffer.size() > 0) {
			flushLine();
		}
		super.close();
	}

	@Override
	public void write(final int byteValue)
			throws IOException {
		final byte aByte = (byte) byteValue;
		if (((aByte == LF) || (aByte == CR))) {
			//only call onLine on the FIRST LF or CR
			// (we can handle CR followed by LF)
			if (!lastWasCr) {
				flushLine();
			}
		} else {
			lineBuffer.write(byteValue);
		}
		lastWasCr = (aByte == CR);
	}

	@Override
	public void write(final byte[] buf, final int offset, final int len) throws IOException {
		int fromIndex = offset;
		int endIndex = fromIndex;
		int remaining = len;
		while (remaining > 0) {
			while ((remaining > 0) && ((buf[fromIndex] != LF) &&
					(buf[fromIndex] != CR))) {
				++fromIndex;
				--remaining;
			}
			int delta = fromIndex - endIndex;
			if (delta > 0) {
				lineBuffer.write(buf, endIndex, delta);
				lastWasCr = false;
			}
			while ((remaining > 0) && ((buf[fromIndex] == LF) ||
					(buf[fromIndex] == CR))) {
				write(buf[fromIndex]);
				++fromIndex;
				--remaining;
			}
			endIndex = fromIndex;
		}
	}

	/**
	 * Flushes an entire line and broadcasts it for processing via the
	 * {@link #onLine(String, int)} method.
	 */
	public void flushLine() {
		emitLine(lineBuffer.toString());
		lineBuffer.reset();
	}

	/**
	 * Broadcasts a line for processing via the
	 * {@link #onLine(String, int)} method.
	 */
	public void emitLine(final String strLine) {
		onLine(strLine, maxLength);
	}

}
