package unnamed;

/**
 * Keeps the processes that are to be destroyed when the program ends.
 */
public interface ProcessRegistry {
}
