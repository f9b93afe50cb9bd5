/*
 * Runs a generational genetic algorithm. evolve builds the next population by repeatedly selecting
 * a parent pair, applying crossover and mutation each with its own probability, and appending the
 * children until the population reaches capacity. evolveUntil repeats this until a predicate
 * accepts the population, counting generations. A single static RandomGenerator is shared
 * program-wide through synchronized accessors, and the rates are fixed at construction.
 */
package unnamed;

import com.twelvemonkeys.lang.StringUtil;

public class EvolutionRunner {
   public double getMutationRate() {
      return mutationRate;
   }

   private final double crossoverRate ;
   private final PointOperation crossover;
   private final Transformer2 mutation;
   private final Selector selection;
   /**
    * Static and shared, so replacing it through setRandom affects every runner and
    * BinaryGenome.randomBits.
    */
   private static RandomGenerator random=new DefaultRandom();

   private final double mutationRate;
   private int generation = 0;

   public int getGeneration() {
      return generation;
   }

   public PointOperation getCrossover() {
      return crossover;
   }

   public static synchronized RandomGenerator getRandom()  {
      return random;
   }

   public EvolutionRunner(PointOperation crossover,  double crossoverRate, Transformer2 mutation, double mutationRate, Selector selection) {
      // Both rates are probabilities compared against nextDouble, so values outside 0..1 are
      // rejected up front.
      if (crossoverRate<0 || crossoverRate>1)
         throw new IllegalArgumentException(de.schlichtherle.license.COn.K(""));

      if (mutationRate<0 || mutationRate>1)
         throw new IllegalArgumentException(StringUtil.K_21(""));

      this.crossover = crossover;
      this.crossoverRate = crossoverRate;
      this.mutation = mutation;
      this.mutationRate = mutationRate;
      this.selection = selection;
   }

   public double getCrossoverRate() {
      return crossoverRate;
   }

   public LinkedSequence evolve(LinkedSequence sequence) {
      LinkedSequence result = sequence.copy();
      RandomGenerator rnd = getRandom();
      while (result.size() < result.capacity()) {
         // Parents are always selected from the incoming sequence, not from the growing result.
         Offspring offspring = getSelection().select(sequence);

         // Crossover and mutation use independent draws: with rate 0.8, about 80% of pairs are
         // crossed. A mutation draw transforms both children.
         if (rnd.nextDouble() < getCrossoverRate()) {
            offspring = getCrossover().apply(offspring.getFirst(), offspring.getSecond());
         }
         if (rnd.nextDouble() < getMutationRate()) {
            offspring = new Offspring(getMutation().transform(offspring.getFirst()), getMutation().transform(offspring.getSecond()));
         }
         result.add(offspring.getFirst());
         // When the first child fills the last free slot, the second is dropped, so the result
         // never exceeds capacity.
         if (result.size() < result.capacity()) {
            result.add(offspring.getSecond());
         }
      }
      return result;
   }

   /**
    * Replaces the shared random generator.
    */
   public static synchronized void setRandom(RandomGenerator r) {
      random = r;
   }

   public Transformer2 getMutation() {
      return mutation;
   }

   public Selector getSelection() {
      return selection;
   }

   public LinkedSequence evolveUntil(LinkedSequence initialPopulation, TilePredicate selector) {
      LinkedSequence population = initialPopulation;
      // generation is reset on each call and then counts evolve rounds; it stays 0 when the
      // initial population already satisfies the predicate.
      generation =0;
      while (! selector.test(population)) {
         population = evolve(population);
         generation++;
      }
      return population;
   }
}
