package unnamed;

/**
 * A cell of a grid.
 */
public interface Cell {
}
