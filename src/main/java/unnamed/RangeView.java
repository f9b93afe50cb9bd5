/*
 * A pair of indices tied to a TileView that opens the tile or a bounded region at that position.
 * createView fetches the tile directly, createChannel wraps given start and end coordinates with
 * the provider, and toString combines the class name, provider name and tile description.
 */
package unnamed;

public final class RangeView extends IndexPair {
    private final TileView provider;

    public FileEntry createView() {
        // The first and second values inherited from IndexPair serve as tile coordinates.
        return provider.fetchTile(getFirst(), getSecond());
    }

    @Override
    public String toString() {
        KeyPart tile = new KeyPart(getFirst(), getSecond());
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append(HuffmanNode.unscramble((Object) ""));
        buffer.append(provider.getName());
        buffer.append('!');
        buffer.append(tile.describe());
        buffer.append(IndexedList.decode(""));
        return buffer.toString();
    }

    public IntHolder createChannel(int startX, int startY, int endX, int endY) {
        IntCounts context = new IntBounds(getFirst(), getSecond(), startX, startY, endX, endY);
        // The region keeps a reference to the provider, so reads through it go to the same
        // TileView.
        return new WrappedRegion(context, provider);
    }

    public RangeView(int index, int maxReg, TileView provider) {
        super(index, maxReg);
        // Rejected here, so every method can call provider without a null check.
        if (provider == null) {
            throw new IllegalArgumentException(IndexedList.decode(""));
        }
        this.provider = provider;
    }
}
