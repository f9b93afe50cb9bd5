/*
 * Converts between raw bytes and Base64 text in byte arrays, with String wrappers that use the
 * platform default charset. Encoding packs each 3 input bytes into a 24-bit int and emits four
 * 6-bit indexes looked up in ALPHABET, padding a short final group with '=' and optionally
 * inserting newlines. Decoding maps bytes through DECODE_TABLE, the inverse of ALPHABET built in
 * the static block, and rebuilds three bytes from every four 6-bit values.
 */
package unnamed;

import com.twelvemonkeys.image.BrightnessContrastFilter;

public class Base64 {
	/**
	 * The index is the 6-bit value and the entry is the byte written for it.
	 */
	private static byte[] ALPHABET = {
		65,  66,  67,  68,  69,  70,  71,  72, // 0 - 7
		73,  74,  75,  76,  77,  78,  79,  80, // 8 - 15
		81,  82,  83,  84,  85,  86,  87,  88, // 16 - 23
		89,  90,  97,  98,  99, 100, 101, 102, // 24 - 31
		103, 104, 105, 106, 107, 108, 109, 110, // 32 - 39
		111, 112, 113, 114, 115, 116, 117, 118, // 40 - 47
		119, 120, 121, 122,  48,  49,  50,  51, // 48 - 55
		52,  53,  54,  55,  56,  57,  43,  47  // 56 - 63
		};


	private static final byte INVALID_BYTE = -1;
/** Maps each input byte to its 6-bit value, or to INVALID_BYTE, SKIP_MARKER or PAD_MARKER. */
	private static byte[] DECODE_TABLE =
		new byte[255];

private static final byte SKIP_MARKER = -2;

private static final byte PAD_MARKER = -3;


static {
    // Every entry starts invalid, so this fill must come first; the following loops then override
    // the 64 alphabet bytes, four whitespace bytes and '='.
    for (int i = 0; i < 255; i++) {
        DECODE_TABLE[i] = INVALID_BYTE;
    }

    for (int i = 0; i < ALPHABET.length; i++) {
        DECODE_TABLE[ALPHABET[i]] = (byte) i;
    }
    DECODE_TABLE['\t'] = SKIP_MARKER;
    DECODE_TABLE['\n'] = SKIP_MARKER;
    DECODE_TABLE['\r'] = SKIP_MARKER;
    DECODE_TABLE[' '] = SKIP_MARKER;
    DECODE_TABLE['='] = PAD_MARKER;
}

public static final byte[] decode(byte[] pData)
	throws IllegalArgumentException {
  int lActualDecodedBytes = 0;

  // Kept 6-bit values are compacted into the front of pData, which overwrites the caller's array.
  // Whitespace and '=' are skipped wherever they appear, and any other byte outside the alphabet
  // throws.
  for (int lTarget = 0; lTarget < pData.length; lTarget++) {
      // Filter out skip bytes (non Base64)
      byte lByte = DECODE_TABLE[pData[lTarget]];

      if (lByte >= 0) {
          pData[lActualDecodedBytes++] = lByte;
      }
      else if (lByte == INVALID_BYTE) {
          throw new IllegalArgumentException(BrightnessContrastFilter.K(""));
      }
  }

  for (; lActualDecodedBytes > 0 && pData[lActualDecodedBytes - 1] == PAD_MARKER; lActualDecodedBytes--) {
  }

  // Example: 3 values give 9/4 = 2 bytes, so the loop below runs zero times and the two tail steps
  // fill bytes 0 and 1.
  byte[] decodedData = new byte[lActualDecodedBytes * 3 / 4];
  int sourceIndex = 0;
  int i;

  // Each pass turns four 6-bit values into three bytes, split 6+2, 4+4 and 2+6 bits.
  for (i = 0; i < decodedData.length - 2; i += 3) {
      decodedData[i] = (byte) (
              (pData[sourceIndex] << 2) & 0xff |
                      ((pData[sourceIndex + 1] >>> 4) & 0x03));

      decodedData[i + 1] = (byte) (
              (pData[sourceIndex + 1] << 4) & 0xff |
                      ((pData[sourceIndex + 2] >>> 2) & 0x0f));

      decodedData[i + 2] = (byte) (
              (pData[sourceIndex + 2] << 6) & 0xff |
                      (pData[sourceIndex + 3] & 0x3f));

      sourceIndex += 4;
  }

  if (i < decodedData.length) {
      decodedData[i] = (byte) (
              (pData[sourceIndex] << 2) & 0xff |
                      (      ( pData[sourceIndex + 1] >>> 4) & 0x03));
  }

  if (++i < decodedData.length) {
      decodedData[i] = (byte) ((pData[sourceIndex + 1] << 4) & 0xff |
                                       ((pData[sourceIndex + 2] >>> 2) & 0x0f));
  }

  return decodedData;
}
	
	
	
public static final String decodeString(String pData) {
  return new String(decode(pData.getBytes()));
}
	

public static final byte[] encode(byte[] pData) 
	{ return encodeWrapped(pData, 0); }

public static final String encodeString(String pData) {
  return new String(encode(pData.getBytes()));
}

/**
 * Lengths that round down below 4, negatives included, disable wrapping.
 */
public static final byte[] encodeWrapped(byte[] pData, int pLineLength) {

// Round line length down to a multiple of 4
    pLineLength = (pLineLength / 4) * 4;

// ...but disallow negative lengths to avoid trouble
    if (pLineLength < 0) {
        pLineLength = 0;
    }

    // Example: 5 bytes need (5+2)/3*4 = 8 symbols, and with line length 4, (8-1)/4 = 1 newline
    // makes 9.
    int i = (pData.length +2) / 3 * 4;                 // Number of chars needed
    if (pLineLength > 0)					// insert marks
        i += (i - 1) / pLineLength;
    byte[] retval = new byte[i];

    int pos = 0;
    int src = 0;                                     // Number of chars written

    for(i=0; i+3 <= pData.length; ) {   	// For each three bytes of input...
  	int databytes = ((pData[i++] & 0xFF) << 16);   // ...take three bytes...
  	databytes |= ((pData[i++] & 0xFF) <<  8);      // ...of input and roll
  	databytes |= ((pData[i++] & 0xFF) <<  0);      // ...them into an int...
        int b = (databytes & 0xFC0000) >> 18;
        retval[pos++] = ALPHABET[b];
        b = (databytes & 0x3F000) >> 12;
        retval[pos++] = ALPHABET[b];
        b = (databytes & 0xFC0) >> 6;
        retval[pos++] = ALPHABET[b];
        b = (databytes & 0x3F);
        retval[pos++] = ALPHABET[b];
        src += 4;
    	// src counts symbols only, so newlines don't shift the wrap points; the pos check stops a
    	// newline after the last full group when nothing follows it.
    	if (pos < retval.length && pLineLength > 0	// check if line is too long
        	&& (src % pLineLength) == 0)
    	    retval[pos++] = '\n';

    }
    // Two leftover bytes give three symbols plus one '=', and one leftover byte gives two symbols
    // plus two '='.
    if ((pData.length - i) == 2) {
  	int databytes = ((pData[i] & 0xFF) << 16);
  	databytes |= ((pData[i+1] & 0xFF) <<  8);
        int b = (databytes & 0xFC0000) >> 18;	 
        retval[pos++] = ALPHABET[b];
        b = (databytes & 0x3F000) >> 12;
        retval[pos++] = ALPHABET[b];
        b = (databytes & 0xFC0) >> 6;
        retval[pos++] = ALPHABET[b];
        retval[pos++] = '=';
    } else if ((pData.length - i) == 1) {
  	int databytes = ((pData[i] & 0xFF) << 16);
        int b = (databytes & 0xFC0000) >> 18;
        retval[pos++] = ALPHABET[b];
        b = (databytes & 0x3F000) >> 12;
        retval[pos++] = ALPHABET[b];
        retval[pos++] = '=';
        retval[pos++] = '=';
    }
    return retval;
}

	
	
	
}
