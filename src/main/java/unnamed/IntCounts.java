/*
 * Exposes integer minimum and maximum bounds along x and y.
 */
package unnamed;

public interface IntCounts {
    int getMinX();
    int getMinY();
    int getMaxX();
    int getMaxY();
}
