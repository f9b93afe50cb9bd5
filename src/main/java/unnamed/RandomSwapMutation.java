/*
 * Mutates a binary genome by flipping one randomly chosen item in a copy of its item list, then
 * returns a genome built from that copy. The flip turns 0 into 1 and any other value into 0. Any
 * other genome type throws IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RandomSwapMutation implements Transformer2
{
    public Node2 transform(final Node2 actualGenome)
    {
        if (!(actualGenome instanceof BinaryGenome)) {
            throw new IllegalArgumentException(ElementFactory.reverseXorString(""));
        }

        final BinaryGenome genome = (BinaryGenome) actualGenome;
        final List newBits = new ArrayList(genome.getItems());
        final int index = EvolutionRunner.getRandom().nextInt(genome.size2());
        final Integer current = (Integer) genome.getItems().get(index);
        newBits.set(index, (current.intValue() == 0) ? 1 : 0);

        return genome.withItems(newBits);
    }
}
