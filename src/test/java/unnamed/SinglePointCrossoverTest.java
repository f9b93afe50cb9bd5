/*
 * Defines a bit-string genome whose fitness is its count of ones. Single-point crossover of an
 * all-zero and an all-one parent must give children that keep each parent's head and swap tails at
 * a cut strictly inside the string. Genomes must reject values other than 0 and 1, and crossover
 * must reject parents of different lengths.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SinglePointCrossoverTest {

	/** A bit string whose fitness is the number of ones. */
	static final class Bits extends BinaryGenome {
		Bits(Integer... bits) {
			super(bits);
		}

		Bits(List<Integer> bits) {
			super(bits);
		}

		public double getAsDouble() {
			return getItems().stream().mapToInt(Integer::intValue).sum();
		}

		public ImmutableList<Integer> withItems(List<Integer> items) {
			// withItems builds each child, so the crossover's children are Bits and can be cast
			// back.
			return new Bits(items);
		}
	}

	@Test
	void childrenSwapTheTailsAfterOneInnerPoint() {
		Bits zeros = new Bits(0, 0, 0, 0, 0);
		Bits ones = new Bits(1, 1, 1, 1, 1);
		// Repeated twenty times because the cut may differ from one call to the next.
		for (int round = 0; round < 20; round++) {
			Offspring children = new SinglePointCrossover<Integer>().apply(zeros, ones);
			List<Integer> left = ((Bits) children.getFirst()).getItems();
			List<Integer> right = ((Bits) children.getSecond()).getItems();
			// In the zeros parent's child, the first 1 marks the cut: a cut at 2 gives 0,0,1,1,1
			// and its sibling 1,1,0,0,0.
			int cut = left.indexOf(1);
			// the cut lies inside: each child keeps its parent's head and takes the other's tail
			assertTrue(cut >= 1 && cut <= 3, left.toString());
			for (int i = 0; i < 5; i++) {
				assertEquals(i < cut ? 0 : 1, left.get(i));
				assertEquals(1 - left.get(i), right.get(i));
			}
		}
	}

	@Test
	void genomesAreCheckedAndMustBeAlike() {
		assertThrows(IllegalArgumentException.class, () -> new Bits(0, 2, 1));
		assertThrows(IllegalArgumentException.class,
				() -> new SinglePointCrossover<Integer>().apply(new Bits(0, 1, 0), new Bits(0, 1, 0, 1)));
		assertTrue(new Bits(0, 1, 1).matches(new Bits(0, 1, 1)));
		assertFalse(new Bits(0, 1, 1).matches(new Bits(0, 1, 0)));
		assertEquals(2.0, new Bits(0, 1, 1).getValue());
	}
}
