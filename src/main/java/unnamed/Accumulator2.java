/*
 * Keeps a running int sum of the weights of all items passed to accumulate, starting at zero and
 * read back through getTotal.
 */
package unnamed;

public final class Accumulator2 implements Sink {

    private int total = 0;

    public Accumulator2() {
    }

    public void accumulate( Item item ) {
        total += item.weight();
    }

    public int getTotal() {
        return total;
    }

}
