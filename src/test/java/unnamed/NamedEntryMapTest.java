/*
 * Checks that the value put with putInt is what getIntValue returns, even after another entry was
 * put under a name first.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NamedEntryMapTest {

	@Test
	void theCodePageThatIsPutIsReadBack() {
		NamedEntryMap records = new NamedEntryMap();
		records.putInteger("pages", 3);
		records.putInt(1252);
		assertEquals(1252, records.getIntValue());
	}
}
