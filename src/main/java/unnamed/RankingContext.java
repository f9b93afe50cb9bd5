package unnamed;

/**
 * Marker of the metrics the weighted distance comparators rank by.
 */
public interface RankingContext {
}
