package unnamed;

/**
 * Iterator over the entries of an {@link IntDoubleHashMap}: {@link #advance()} moves to the next
 * entry, {@link #key()} and {@link #value()} read it. Fails if the map changes meanwhile.
 */
public class IntDoubleHashMapIterator extends SlotCursor {

    private final IntDoubleHashMap map;

    IntDoubleHashMapIterator(final IntDoubleHashMap map, final ConstructorMarker marker) {
        // The count and states are read through suppliers at each check, so changes after creation
        // are seen.
        super(() -> IntDoubleHashMap.getModCount(map), () -> IntDoubleHashMap.getStates(map), IntDoubleHashMap.STATE_FULL);
        this.map = map;
    }

    public int key() {
        // Checked before every read, so a changed map fails here rather than returning a stale
        // entry.
        check();
        return IntDoubleHashMap.getKeys(map)[current];
    }

    public double value() {
        check();
        return IntDoubleHashMap.getValues(map)[current];
    }
}
