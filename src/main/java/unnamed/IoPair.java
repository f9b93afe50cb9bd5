/*
 * Pairs two Item2 arrays. Each array is stored and returned as given, without a copy.
 */
package unnamed;

final public class IoPair {

    private final Item2[] first;
    private final Item2[] second;

    public IoPair(Item2[] first, Item2[] second) {
        this.first = first;
        this.second = second;
    }

    public Item2[] getSecond() {
        return second;
    }

    public Item2[] getFirst() {
        return first;
    }
}
