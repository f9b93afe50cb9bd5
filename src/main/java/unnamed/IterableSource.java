/*
 * Supplies the TaggedText items that ExpressionSet.product combines with its own members.
 */
package unnamed;

public interface IterableSource {

    public Iterable<TaggedText> items();
}
