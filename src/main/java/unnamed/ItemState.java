package unnamed;

/**
 * The IPTC dataset that holds the record version of a record rather than a value.
 */
public interface ItemState {

    /**
     * Set once, when the interface is initialized, from id 0.
     */
    NamedCode DEFAULT = TypeLookup.fromId(0);
}
