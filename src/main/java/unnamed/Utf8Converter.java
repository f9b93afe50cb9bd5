/*
 * Repair pass over content detected as UTF-8. It copies ASCII bytes, keeps each complete
 * multi-byte sequence, and sends every stray or broken byte through recodeByte. recodeByte
 * re-encodes that byte as UTF-8 through a single-byte charset. A small state machine buffers a
 * sequence in restoreBuf until all of its continuation bytes have arrived. unscramble and decode
 * are standalone string helpers.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import solvazo.photo.ReferencePoints;

/**
 * Repairs content declared as UTF-8 that contains invalid multi byte sequences,
 * recoding the offending bytes into UTF-8.
 */
public class Utf8Converter
{
	private static final int STATE_START = 0;
    private static final int STATE_MULTIBYTE = 11;

	private static byte[] recodeByte(byte b)
	{
		// Bytes below 0x80 come back unchanged as a one-byte array, and so does any byte when the
		// charset is unsupported.
		final int ubyte = b & 0xFF;
		try
		{
			if(ubyte >= 0x80) {
				// bytes without a mapping become a space
				if(ubyte == 0x81 || ubyte == 0x8D || ubyte == 0x8F || ubyte == 0x90 || ubyte == 0x9D)
				{
					return new byte[] { 0x20 };
				}

				return
				(new String(new byte[] { b }, ReferencePoints.decodeText(""))).getBytes("UTF-8");
			}
        }
        catch(UnsupportedEncodingException consumed)
        {
        }
        return new byte[] { b };
	}

	public static String unscramble(final Object paramObject)
	{
	    int extraKey = 4 << 3 ^ 4;
	    String text = (String)paramObject;
	    int length = text.length();
	    char[] result = new char[length];
	    int secondKey = (3 ^ 5) << 4 ^ 5 << 1;
	    int i = length - 1;
	    int firstKey = 5 << 4 ^ 3;
	   
	    // decoded from the last character backwards, alternating between the two keys
	    while(i >= 0)
	    {
	        result[i] = (char)(text.charAt(i) ^ firstKey);
	        i--;
	        if(i<0)
	            break;
	        result[i] = (char)(text.charAt(i) ^ secondKey);
	        i--;
	    }
	    
	    return new String(result);
	}
	
	public static  ByteArrayBuffer normalizeUtf8(final ByteArrayBuffer content)
	{
		// Content not detected as UTF-8 is returned as the same object, not as a copy.
		if(!"UTF-8".equals(content.detectCharset())) {
			return content;
		}
        final byte[] restoreBuf = new byte[8];
        int count = 0;
        int left = 0;
        final ByteArrayBuffer dst =
            new ByteArrayBuffer( content.size() * 4/3 );
        int state = STATE_START;

        for(int i=0;i<content.size(); i++) {
            final int b = content.readUnsignedByte(i);
            switch(state) {
            case STATE_MULTIBYTE:
            {
                if(left > 0 && (b & 0xC0) == 0x80) {
                    restoreBuf[count++] = (byte)b;
                    if(--left == 0) {
                        dst.writeBytes(restoreBuf, 0, count);
                        count = 0;
                        state = STATE_START;
                    }
                    break;
                }
                // invalid sequence: recode the lead byte and read again from the byte after it
                final byte[] repl = recodeByte(restoreBuf[0]);
                dst.writeAll(repl);
                // Take C3 41: C3 is buffered, and 41 is not a continuation byte, so C3 is recoded.
                // i then drops back to C3, and the loop increment re-reads 41 in the start state.
                i -= count;
                count = 0;
                state = STATE_START;
                break;
            }
            default:
            {
                // 0x7F is not copied here; it reaches recodeByte, which returns it unchanged.
                if(b < 0x7F) {
                    dst.writeByte((byte)b);
                    break;
                }
                if(b >= 0xC0) {
                    // the leading one bits give the number of continuation bytes
                    left = -1;
                    int bits = b;
                    // left ends one below the count of leading one bits, so 0xC3 gives 1 and 0xE2
                    // gives 2.
                    for(; left < 8 && (bits & 0x80) == 0x80; left++, bits <<= 1) {}
                    restoreBuf[count++] = (byte)b;
                    state = STATE_MULTIBYTE;
                    break;
                }
                // Continuation bytes from 0x80 to 0xBF that arrive without a lead byte are recoded
                // on their own.
                final byte[] repl = recodeByte((byte)b);
                dst.writeAll(repl);
                break;
            }
            }
        }

        // A sequence cut off by the end of the input has each buffered byte recoded separately.
        if(state == STATE_MULTIBYTE)
		{
            for(int i=0; i<count; i++)
			{
                byte p = restoreBuf[i];
				final byte[] repl = recodeByte(p);
		        dst.writeAll(repl);
            }
		}
		return dst;
	}

	private Utf8Converter() 
	{
		
	}

	/**
	 * Returns the string unchanged, with no conversion.
	 */
	public static String decode(String s) {
		return s;
	}
}
