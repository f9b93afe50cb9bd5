package unnamed;

/**
 * The record that ends a stream or one of its parts; it has no data.
 */
public final class EndMarker extends Record3 {

    public static final short TAG = 0x000A;

    /**
     * The only instance, because the private constructor allows no other.
     */
    public static final EndMarker END = new EndMarker();

    private EndMarker() {
    }

    @Override
    public short getTag() {
        return TAG;
    }

    @Override
    public int getDataSize() {
        // There is no data, so write adds no bytes.
        return 0;
    }

    @Override
    public void write(DataWriter out) {
    }
}
