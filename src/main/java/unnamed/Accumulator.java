package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Picks vertices of a mesh: collect() fills the results with the vertices
 * that the subclass's rule selects.
 */
public abstract class Accumulator {

    public final TabPainterA source;
    /**
     * Keeps insertion order, and a vertex that is added twice is kept once, in its first place.
     */
    public final Set<IndexedWrapper> results = new LinkedHashSet<IndexedWrapper>();

    protected Accumulator(TabPainterA source) {
        this.source = source;
    }

    /** Selects the vertices and returns this selector. */
    public abstract Accumulator collect();

    /** Empties the results. */
    public void reset() {
        results.clear();
    }
}
