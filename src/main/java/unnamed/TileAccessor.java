/*
 * Contract that sets an image region, then reads or writes Arithmetic2 tiles within it.
 */
package unnamed;

public interface TileAccessor<T extends Arithmetic2<?>> {
    T getTile();

    void setRegion(int left, int top, int width, int height, int imageWidth, int imageHeight);

    T setTile(int left, int top, T tile) throws ExceptionWrapper;
}
