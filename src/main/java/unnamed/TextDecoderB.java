/*
 * A fixed-capacity byte sink: write stores the low eight bits of each int into a preallocated
 * array and throws IOException once it is full, toByteArray returns the filled part, and size
 * reports the count. It also carries a static unscramble helper and a decode that returns its
 * argument.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.io.IOException;
import java.io.OutputStream;

public class TextDecoderB extends OutputStream {

	private int count = 0;
	private final byte[] buffer;

	public void write(int rgb) throws IOException {
		if (count >= buffer.length) {
			throw new IOException(new StringBuffer().append(UInt32ColorModel.K("")).append(count)
					.append(StringDecoder2.unscramble("")).append(buffer.length).append(UInt32ColorModel.K(""))
					.toString());
		}
		buffer[count] = (byte) rgb;
		count++;
	}

	public TextDecoderB(int size) {
		buffer = new byte[size];
	}

	/**
	 * Walks the string from the end the same way as PackedRecord.unscramble, with its own pair of
	 * keys.
	 */
	public static String unscramble(Object inputObject) {
		int p = 2 << 3 ^ 5;
		String input = (String) inputObject;
		inputObject = input;
		int n = input.length();
		char result[] = new char[n];
		int q = 2;
		int r;
		int i = r = n - 1;
		int s = 4 << 4 ^ 1 << 1;
		for (; i >= 0; i = r) {
			int k = r;
			char ch = (char) ((String) inputObject).charAt(k);
			r--;
			result[k] = (char) (ch ^ s);
			if (r < 0)
				break;
			int l = r;
			r--;
			result[l] = (char) (((String) inputObject).charAt(l) ^ q);
		}
		return new String(result);
	}

	public byte[] toByteArray() {
		// A trimmed copy is made only when the buffer is partly full; a full buffer is returned as
		// the internal array itself.
		if (count < buffer.length) {
			byte[] buf = new byte[count];
			System.arraycopy(buffer, 0, buf, 0, count);
			return buf;
		}
		return buffer;
	}

	public int size() {
		return count;
	}

	public static String decode(String s) {
		return s;
	}
}
