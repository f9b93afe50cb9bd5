package unnamed;

/**
 * Iterator over the entries of an {@link IntObjectHashMap}: {@link #advance()} moves to the next
 * entry, {@link #value()} reads it. Fails if the map changes meanwhile.
 */
public class IntObjectIterator extends SlotCursor {

    private final IntObjectHashMap map;

    IntObjectIterator(final IntObjectHashMap map, final ConstructorMarker marker) {
        // The count and states are read through suppliers, so changes to the map after creation
        // are seen.
        super(() -> IntObjectHashMap.getModCount(map), () -> IntObjectHashMap.getStates(map), IntObjectHashMap.FULL);
        this.map = map;
    }

    public Arithmetic2 value() {
        // Fails before reading if the map has changed since the iterator was made.
        check();
        return IntObjectHashMap.getValues(map)[current];
    }
}
