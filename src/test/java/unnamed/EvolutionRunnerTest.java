/*
 * Tests a runner that builds each new generation by selecting two parents, crossing them and
 * mutating the children at given rates, until the next population reaches its capacity. Member is
 * a node whose fitness is a fixed number, and population() fills a LinkedSequence of a given
 * capacity with such members. evolveUntil repeats evolve while its predicate is false and counts
 * the generations it made.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EvolutionRunnerTest {

	/** A member whose fitness is a fixed number. */
	static final class Member extends Node2 {
		final double fitness;

		Member(double fitness) {
			this.fitness = fitness;
		}

		public double getAsDouble() {
			return fitness;
		}
	}

	private static LinkedSequence population(int capacity, double... fitness) {
		LinkedSequence p = new LinkedSequence(capacity);
		for (double f : fitness) {
			p.add(new Member(f));
		}
		return p;
	}

	@Test
	void evolveFillsNextGenerationThroughCrossoverAndMutation() {
		LinkedSequence parents = population(5, 1, 2, 3, 4, 5);
		// Always picks the first two members, fitness 1 and 2, so every crossover sees the same
		// pair.
		Selector firstTwo = p -> {
			List<Node2> all = new ArrayList<>();
			p.forEach(all::add);
			return new Offspring(all.get(0), all.get(1));
		};
		// Crossover gives children 1 + 2 = 3 and 0; with both rates at 1.0 every child is then
		// doubled, giving 6 and 0.
		PointOperation sum = (a, b) -> new Offspring(new Member(a.getValue() + b.getValue()), new Member(0));
		Transformer2 doubled = n -> new Member(n.getValue() * 2);
		EvolutionRunner runner = new EvolutionRunner(sum, 1.0, doubled, 1.0, firstTwo);

		LinkedSequence next = runner.evolve(parents);

		assertEquals(5, next.size());
		List<Double> values = new ArrayList<>();
		next.forEach(n -> values.add(n.getValue()));
		// Pairs 6, 0 are added until capacity 5 is reached, so the third pair's 0 child is left
		// out.
		assertEquals(List.of(6.0, 0.0, 6.0, 0.0, 6.0), values);
	}

	@Test
	void evolveUntilCountsGenerationsAndRatesAreChecked() {
		EvolutionRunner runner = new EvolutionRunner((a, b) -> new Offspring(a, b), 0.0, n -> n, 0.0,
				p -> new Offspring(p.iterator().next(), p.iterator().next()));
		LinkedSequence start = population(2, 1, 1);
		int[] calls = { 0 };
		// The predicate first turns true on its fourth call, after three generations have been
		// made.
		LinkedSequence end = runner.evolveUntil(start, p -> ++calls[0] > 3);
		assertEquals(3, runner.getGeneration());
		assertEquals(2, end.size());

		LinkedSequence ready = population(1, 1);
		// A predicate that is true at once returns the very same population, and the generation
		// count starts again at 0.
		assertSame(ready, runner.evolveUntil(ready, p -> true));
		assertEquals(0, runner.getGeneration());

		// A rate above 1 or below 0 is refused before the null operators are ever used.
		assertThrows(IllegalArgumentException.class, () -> new EvolutionRunner(null, 1.5, null, 0, null));
		assertThrows(IllegalArgumentException.class, () -> new EvolutionRunner(null, 0, null, -0.1, null));
	}
}
