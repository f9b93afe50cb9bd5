package unnamed;

/**
 * Decides true or false for a single LinkedSequence tile.
 */
public interface TilePredicate {
    boolean test(LinkedSequence tile);

}
