/*
 * Presents a whole image as a single tile, with one tile at (0,0), zero origins and subsampling of
 * 1 on both axes. Every size query answers from tileWidth and tileHeight, so the image, tile and
 * component sizes are all the same. Subclasses provide hasTile and initialize and must set
 * tileWidth, tileHeight and numComps themselves, because the fields start at zero.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.awt.Point;
import java.io.IOException;

public abstract class AbstractTileSource implements Listener2 {
	public int tileWidth;
	public int numComps;
	public int tileHeight;

	public int getNumComps() {
		return numComps;
	}

	public int getNomTileWidth() {
		return tileWidth;
	}

	public int getTilePartULX() {
		return 0;
	}

	public int getImgULY() {
		return 0;
	}

	public int getTileHeight() {
		return tileHeight;
	}

	/**
	 * Writes the only tile position (0,0) into the caller's Point and returns it, or returns a new
	 * Point when given null.
	 */
	public Point getTile(Point p) {
		if (p != null) {
			p.x = 0;
			p.y = 0;
			return p;
		}
		return new Point(0, 0);
	}

	public int getImgHeight() {
		return tileHeight;
	}

	public abstract boolean hasTile(int patternIndex);

	public int getCompULY(int component) {
		return 0;
	}

	public int getImgWidth() {
		return tileWidth;
	}

	/**
	 * Only tile 0 exists, so any other index throws an Error with decoded text. componentIndex is
	 * ignored, so every component reports the full height.
	 */
	public int getTileCompHeight(int patternIndex, int componentIndex) {
		if (patternIndex != 0) {
			throw new Error(UInt32ColorModel.K(""));
		}
		return tileHeight;
	}

	public int getCompSubsX(int component) {
		return 1;
	}

	public int getCompImgWidth(int component) {
		return tileWidth;
	}

	public int getNomTileHeight() {
		return tileHeight;
	}

	public abstract void initialize() throws IOException;

	public int getNumTiles() {
		return 1;
	}

	public int getImgULX() {
		return 0;
	}

	public int getCompSubsY(int component) {
		return 1;
	}

	/**
	 * Same rule as getTileCompHeight, for the width.
	 */
	public int getTileCompWidth(int patternIndex, int componentIndex) {
		if (patternIndex != 0) {
			throw new Error(TileTextDecoder.decode(""));
		}
		return tileWidth;
	}

	public int getTilePartULY() {
		return 0;
	}

	public int getCompImgHeight(int component) {
		return tileHeight;
	}

	public int getTileWidth() {
		return tileWidth;
	}

	/**
	 * With one tile there is never a next tile, so every call throws.
	 */
	public void nextTile() {
		throw new jj2000.j2k.NoNextElementException();
	}

	/**
	 * Selecting (0,0) does nothing, and any other coordinate is rejected.
	 */
	public void setTile(int x, int y) {
		if (x == 0 && y == 0) {
			return;
		}
		throw new IllegalArgumentException();
	}

	public int getTileIdx() {
		return 0;
	}

	public int getCompULX(int component) {
		return 0;
	}

	/**
	 * Reports a 1 by 1 tile grid, filling the given Point or a new one when it is null.
	 */
	public Point getNumTiles(Point p) {
		if (p != null) {
			p.x = 1;
			p.y = 1;
			return p;
		}
		return new Point(1, 1);
	}
}
