/*
 * Checks that parsing "1x" with a ComplexNumberFormat made from "i" gives null, not a number.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.text.ParsePosition;

import org.junit.jupiter.api.Test;

class ComplexNumberFormatTest {

	@Test
	void aNumberFollowedByAStrayLastCharacterIsNoComplexNumber() {
		assertNull(new ComplexNumberFormat("i").parseObject("1x", new ParsePosition(0)));
	}
}
