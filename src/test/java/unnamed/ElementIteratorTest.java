/*
 * Checks that ElementIterator visits only the nonzero entries of a FunctionModel and that
 * setParameter on a visited entry writes through to the vector. It also checks that an all-zero
 * vector yields nothing and that remove is unsupported.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ElementIteratorTest {

	@Test
	void visitsTheEntriesOtherThanZeroAndWritesThemBack() {
		FunctionModel vector = new FunctionModel(5);
		vector.setEntry(1, 2.0);
		vector.setEntry(3, -1.5);
		// Index 4 is set to 0.0 explicitly, yet the set of seen values shows it is skipped just
		// like the entries that were never set.
		vector.setEntry(4, 0.0);

		Set<Double> seen = new HashSet<Double>();
		ElementIterator it = new ElementIterator(vector);
		while (it.hasNext()) {
			CountedFunction entry = it.next();
			seen.add(entry.getValue());
			entry.setParameter(entry.getValue() * 2);
		}
		// A set is compared so that the test does not depend on the order of visits.
		assertEquals(Set.of(2.0, -1.5), seen);
		assertEquals(4.0, vector.getEntry(1));
		assertEquals(-3.0, vector.getEntry(3));
		assertEquals(0.0, vector.getEntry(0));

		assertFalse(new ElementIterator(new FunctionModel(3)).hasNext());
		assertThrows(UnsupportedOperationException.class, () -> new ElementIterator(vector).remove());
	}
}
