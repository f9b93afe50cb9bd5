package unnamed;

/**
 * Something sorted by a short key.
 */
public interface KeyedItem {

    short getKey();
}
