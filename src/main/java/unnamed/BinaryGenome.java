/*
 * Holds a sequence of 0/1 integers for a genetic algorithm. randomBits draws a fresh list from the
 * shared EvolutionRunner generator, and the constructors pass items to the ImmutableList base.
 * validateItems rejects any value outside 0..1, and matches compares two genomes bit by bit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Binary genome is a list of {@link Integer} bits, each 0 or 1.
 */
public abstract class BinaryGenome extends ImmutableList<Integer> {
   public static List<Integer> randomBits(int count) {
      List<Integer> bits  =new ArrayList<Integer>(count);
      for (int i=0; i<count; i++) {
         // nextInt(2) yields only 0 or 1, so every generated list passes validateItems.
         bits.add(EvolutionRunner.getRandom().nextInt(2));
      }
      return bits;
   }

   public BinaryGenome(List<Integer> items) {
      super(items);
   }

   public BinaryGenome(Integer[] items) {
      super(items);
   }

   @Override
   public void validateItems(List<Integer> items) throws Label {
      Iterator<Integer> it = items.iterator();
      while (it.hasNext()) {
         // Unboxing into an int throws NullPointerException on a null element before the range
         // check runs.
         int item = it.next();
         if (item<0 || item>1)
            throw new Label(Header.decode(""));
      }
   }

   @Override
   public boolean matches(Node2 x) {
       if (! (x instanceof BinaryGenome))
          return false;

       BinaryGenome xg = (BinaryGenome) x;
       // Sizes are compared first, so the loop below can index xg's items up to this genome's
       // size.
       if (this.size2() != xg.size2())
          return false;

       for (int i=0; i<getItems().size(); i++) {
          if (! getItems().get(i).equals(xg.getItems().get(i)))
             return false;
       }

       return true;
   }
}
