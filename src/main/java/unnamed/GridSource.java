package unnamed;

/**
 * A source of wavelet-transformed data laid out on the tile grid of an image.
 *
 * @see TileGrid
 */
public interface GridSource {
}
