/*
 * Immutable integer bounds, shifted by an origin.
 */
package unnamed;

public class IntBounds implements IntCounts {
    
    private final int minX;
    private final int maxX;
    private final int minY;
    private final int maxY;

    public int getMinX() {
        return minX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }
    
    public IntBounds(int ox, int oy, int x1, int x2, int y1, int y2) {
        // Orders each pair of coordinates before adding the origin, so swapped inputs still give
        // min ≤ max; e.g. ox=10, x1=5, x2=2 gives minX=12, maxX=15.
        this.minX = ox + Math.min(x1, x2);
        this.maxX = ox + Math.max(x1, x2);
        this.minY = oy + Math.min(y1, y2);
        this.maxY = oy + Math.max(y1, y2);
    }
}
