/*
 * Makes two offspring from two equal-length chromosomes by single-point crossover. A random cut
 * splits both item lists, and each child takes the head of one parent and the tail of the other.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.util.ArrayList;
import java.util.List;

public class SinglePointCrossover<T> implements PointOperation {


    @Override
    public Offspring apply(Node2 left, Node2 right) {
        // Both parents must be ImmutableList instances; any other pair throws
        // IllegalArgumentException.
        if(left instanceof ImmutableList && right instanceof ImmutableList) {
            return crossoverChromosomes((ImmutableList) left,(ImmutableList) right);
        }
        throw new IllegalArgumentException(com.drew.metadata.CON.K(""));
    }

    private Offspring crossoverChromosomes(ImmutableList <T> left, ImmutableList <T> right) {
        int leftSize = left.size2();
        int rightSize = right.size2();
        if (leftSize != rightSize) {
            throw new IllegalArgumentException(CopyDither
                    .K(""));
        } else {
            List<T> leftList = left.getItems();
            List<T> rightList = right.getItems();

            List<T> newLeftList = new ArrayList<>(left.size2());
            List<T> newRightList = new ArrayList<>(right.size2());
            // A size of 2 or less makes d zero or negative, which leaves no cut in the allowed
            // range.
            int d = leftSize - 2;
            // crossover point lies in [1, size - 2]
            int breakPoint1 = 1 + EvolutionRunner.getRandom().nextInt(d);
            for (int i = 0; i < breakPoint1; i++) {
                newLeftList.add(leftList.get(i));
                newRightList.add(rightList.get(i));
            }
            // For size 5 and cut 2, the left child is L0 L1 R2 R3 R4 and the right child is R0 R1
            // L2 L3 L4, so each child keeps at least one item from each parent.
            for (int i = breakPoint1; i < leftSize; i++) {
                newLeftList.add(rightList.get(i));
                newRightList.add(leftList.get(i));
            }
            return new Offspring(left
                    .withItems(newLeftList), right.withItems(newRightList));
        }
    }

}
