/*
 * Tests the Soundex encoder built from a 26-character letter code table: each word keeps its first
 * letter in upper case followed by digit codes, and difference counts the code positions two words
 * share.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SoundexEncoderTest {

	// letter codes A..Z of the refined Soundex
	private static final String MAP = "01360240043788015936020505";

	@Test
	void codesEveryLetterAfterTheFirstAndDropsRepeats() throws Exception {
		SoundexEncoder encoder = new SoundexEncoder(MAP);
		assertEquals("J408106", encoder.transform("jumped"));
		assertEquals("L7081096", encoder.transform("Lambert"));
		// Spaces inside the input do not stop the encoding.
		assertEquals("T6083503", encoder.transform("Tym  czak"));
		assertEquals("A08", encoder.transform("Ann"));
		// Null input gives null back, while input with no letters gives the empty string.
		assertNull(encoder.transform(null));
		assertEquals("", encoder.transform("1234"));
	}

	@Test
	void differenceCountsEqualCodePositions() throws Exception {
		SoundexEncoder encoder = new SoundexEncoder(MAP);
		// Smith and Smyth share six code positions; Ann and Bob share none.
		assertEquals(6, encoder.difference("Smith", "Smyth"));
		assertEquals(0, encoder.difference("Ann", "Bob"));
	}
}
