package unnamed;

/**
 * The shared table of styled strings: a string is kept once and found by its index.
 */
public interface Store {

    /** The string at the index */
    Block load(int index);

    /** Keeps the string; gives its index */
    int save(Block block);
}
