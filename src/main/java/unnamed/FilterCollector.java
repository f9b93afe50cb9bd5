/*
 * After calling reset, adds to results each source item that passes the predicate, then returns
 * itself so calls can be chained.
 */
package unnamed;

/**
 * <p>Accumulator to collect values that match predicate</p>
 *
 */
public class FilterCollector extends Accumulator {

    public final Predicate predicate;

    public FilterCollector(final TabPainterA h, final Predicate predicate) {
        super(h);
        this.predicate = predicate;
    }

    @Override
    public Accumulator collect() {
        reset();
        // check objects
        for (final IndexedWrapper object : source.getItems()) {
            // test predicate
            if (this.predicate.test(object)) {
                results.add(object);
            }
        }
        return this;
    }
}
