/*
 * Checks that PaddedTextNormalizer keys are always ten characters, that both null and empty input
 * give "1111111111", and that case is ignored. toKey must refuse an Integer with EncodeException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PaddedTextNormalizerTest {

	// the replacement rules between lower-casing and padding have hidden (empty) patterns and change nothing

	@Test
	void keysAreTenCharactersPaddedWithOnesAndIgnoreCase() throws Exception {
		PaddedTextNormalizer n = new PaddedTextNormalizer();
		assertEquals("1111111111", n.keyOf(null));
		assertEquals("1111111111", n.keyOf(""));
		// A fourteen-letter name is cut down to ten characters.
		assertEquals(10, n.keyOf("Christopherson").length());
		assertTrue(n.equalKeys("Smith", "SMITH"));
		assertEquals(n.keyOf("smith"), n.toKey("SMITH"));
		assertThrows(EncodeException.class, () -> n.toKey(Integer.valueOf(1)));
	}
}
