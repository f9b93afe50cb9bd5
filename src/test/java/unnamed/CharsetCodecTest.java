package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CharsetCodecTest {

	@Test
	void encodedWordNamesTheCharsetAndCarriesTheBytesInBase64() throws Exception {
		CharsetCodec codec = new CharsetCodec("UTF-8");
		// "hé" is 68 C3 A9 in UTF-8: base64 aMOp; the prefix, suffix and scheme name are hidden (empty) strings
		assertEquals(EncodedWordCodec.PREFIX + "UTF-8?" + codec.getEncodingName() + "?aMOp" + EncodedWordCodec.SUFFIX,
				codec.encodeObject("h\u00e9"));
		assertNull(codec.encodeObject(null));
		assertThrows(EncodeException.class, () -> codec.encodeObject(Integer.valueOf(1)));
		assertThrows(EncodeException.class, () -> new CharsetCodec("no-such-charset").encodeString("a"));
	}
}
