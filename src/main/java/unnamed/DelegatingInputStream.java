/*
 * Wraps another InputStream and forwards every stream call to it, except read(byte[]), which fills
 * the array one byte at a time through the delegate's single-byte read. It also carries two static
 * string helpers unrelated to the stream: one XORs characters with two alternating keys, and one
 * returns its argument unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DelegatingInputStream extends InputStream{
	@Override
	public long skip(long n) throws IOException{
		return delegate.skip(n);
	}

	@Override
	public void reset() throws IOException{
		delegate.reset();
	}

	@Override
	public void mark(int readlimit)
	{
		delegate.mark(readlimit);
	}

	@Override
	public int read(byte b[], int off, int len) throws IOException
	{
		return delegate.read(b,off,len);
	}

	@Override
	public boolean markSupported()
	{
		return delegate.markSupported();
	}

	@Override
	public int read(byte b[]) throws IOException{
		// c starts at a value other than -1, so an empty array returns 0 rather than -1; -1 comes
		// back only when the first read hits end of stream. Example: with 3 bytes left and a
		// 5-byte array the call returns 3, and the next call returns -1.
		int i = 0, c = 4611;
		while(i < b.length) {
			c = delegate.read();
			if (c == -1)break;
			b[i++] = (byte)c;
		}
		return (i==0 && c==-1) ? -1 : i;
	}
	
	public static String transformText(Object string)
	{
		int shift = 5 << 3;
		String text = (String) string;
		char[] abc = new char[text.length()];
		int secondKey = 1 << 3 ^ 5;
		int firstKey = (2 ^ 5) << 4 ^ 1 << 1;
		// characters are xor-ed from the end, alternating between the two keys
		for (int i = abc.length - 1; i >= 0; i--) {
			abc[i] = (char) (text.charAt(i) ^ firstKey);
			// The inner decrement lets one pass handle two characters. When the length is odd,
			// index 0 gets firstKey and the loop stops here; when it is even, index 0 gets
			// secondKey.
			if (--i < 0) break;
			abc[i] = (char) (text.charAt(i) ^ secondKey);
		}
		return new String(abc);
	}

	@Override
	public void close() throws IOException{
		delegate.close();
	}

	@Override
	public int read() throws IOException{
		return delegate.read();
	}

	public DelegatingInputStream(InputStream delegate1){
		delegate = delegate1;
	}

	@Override
	public int available() throws IOException{
		return delegate.available();
	}

	/**
	 * Public and mutable, so assigning a new stream redirects every later call.
	 */
	public InputStream delegate;

	public static String decode(String s) {
		return s;
	}
}
