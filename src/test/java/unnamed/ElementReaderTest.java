/*
 * Checks ElementReader over ElementData. Text is joined from the tokens and interned in the
 * ConstantPool only for the byte pair (1, 2); other pairs, or null tokens, give null. Node,
 * sequence and entry parts stay null until nextNode or nextEntry creates them. A null pool or null
 * data is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ElementReaderTest {

	private static Token[] tokens(String... images) {
		Token[] result = new Token[images.length];
		for (int i = 0; i < images.length; i++) {
			result[i] = new Token();
			result[i].image = images[i];
		}
		return result;
	}

	@Test
	void textIsJoinedOnlyForTextElementsAndPooled() {
		ConstantPool pool = new ConstantPool();
		// The tokens "ab" and "c" are joined into "abc".
		ElementReader text = new ElementReader(pool, new ElementData((byte) 1, (byte) 2, tokens("ab", "c"), tokens("ab", "c")));
		String joined = text.readText();
		assertSame(joined, text.readString());
		// An equal string built separately comes back from the pool as the very instance readText
		// returned, which shows the joined text was interned.
		assertSame(joined, pool.intern(new String("abc")));
		assertNull(new ElementReader(pool, new ElementData((byte) 1, (byte) 3, null, tokens("x"))).readText());
		assertNull(new ElementReader(pool, new ElementData((byte) 2, (byte) 1, null, tokens("x"))).readText());
		// With both token arrays null, readString gives null rather than throwing.
		assertNull(new ElementReader(pool, new ElementData((byte) 2, (byte) 1, null, null)).readString());
	}

	@Test
	void partsAreCreatedOnlyWhenAskedToBe() {
		ElementData data = new ElementData((byte) 0, (byte) 0, null, null);
		ElementReader reader = new ElementReader(new ConstantPool(), data);
		assertNull(reader.readNode());
		assertNull(reader.readSequence());
		// nextNode creates the node and stores it in the data, so getNode and readNode both find
		// it afterwards.
		assertNotNull(reader.nextNode());
		assertNotNull(data.getNode());
		assertNotNull(reader.readNode());
		assertNotNull(reader.nextEntry());
		assertNotNull(reader.readEntry());
		// A null pool and null data are each rejected with IllegalArgumentException at
		// construction.
		assertThrows(IllegalArgumentException.class, () -> new ElementReader(null, data));
		assertThrows(IllegalArgumentException.class, () -> new ElementReader(new ConstantPool(), null));
	}
}
