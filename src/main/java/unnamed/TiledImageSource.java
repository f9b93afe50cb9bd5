package unnamed;

import com.twelvemonkeys.util.BeanMap;

import java.awt.Point;

import jj2000.j2k.NoNextElementException;
import jj2000.j2k.util.FacilityManager;

public class TiledImageSource extends ImageSourceBase implements Listener2 {
	
	/** The source of data for this tiler */
	private Listener2 source = null;
	
	private int imgULX;
	private int imgULY;
	
	private int tilePartULX;
	private int tilePartULY;
	
	private int nomTileWidth;
	private int nomTileHeight;
	

	
	private int tilesX;
	private int tilesY;
	
	
	private int tileX;
	private int tileY;
	
	
	private int tileHeight;
	private int tileWidth;
	
	
	private int compULXs[] = null;
	private int compULYs[] = null;
	
	private int compWidths[] = null;
	private int compHeights[] = null;

	

	public final int getImgULX() {
		return imgULX;
	}

	public final int getImgULY() {
		return imgULY;
	}

	
	public int getTilePartULX(){
		return tilePartULX; 
	}
	
	
	public int getTilePartULY(){
		return tilePartULY; 
	}


	public final int getNumTiles() {
		return tilesX * tilesY;
	}

	/**
	 * 
	 * 
	 * @return The number of tiles in the horizontal and vertical direction.
	 */
	public final Point getNumTiles(Point p) {

		if(p != null) {
			p.x = tilesX;
			p.y = tilesY;
			return p;
		}

		return new Point(tilesX,tilesY);
	}

	
	

	

	public final Point getTile(Point p) {
		if(p != null) {
			p.x = tileX;
			p.y = tileY;
			return p;
		}

		return new Point(tileX, tileY);
	}

	

	
	

	/**
	 * Changes the current tile, given the new tile indexes. An
	 * IllegalArgumentException is thrown if the tile is not valid.
	 * 
	 * <P>After calling this method the current tile will be set to (x,y), the
	 * width and height (in samples) of this tile can be retrieved by calling
	 * the getTileWidth() and getTileHeight() methods.
	 * 
	 * <P>Calling the nextTile() method will advance to the next tile in
	 * standard scan-line order (thus modifying the current tile indexes).
	 * 
	 * @param x
	 *            The horizontal index of the tile.
	 * 
	 * @param y
	 *            The vertical index of the tile.
	 * 
	 * @see #getTile(Point)
	 * @see #getTileWidth
	 * @see #getTileHeight
	 * @see #nextTile
	 * @see #getNumTiles()
	 * @see #getTileIdx()
	 */
	public final void setTile(int x, int y) {
		source.setTile(x, y);
		if (x < 0 || y < 0 || x >= tilesX || y >= tilesY) {
			throw new IllegalArgumentException(StringTable.get(""));
		}
			tileX = x;
			tileY = y;
			
		int tULX = (x != 0) ? tilePartULX + x * nomTileWidth : imgULX;
		
		int tULY = (y != 0) ? tilePartULY + y * nomTileHeight : imgULY;
		
		int tULX2 = (x != tilesX - 1) ? tilePartULX + (x + 1) * nomTileWidth
				: imgULX + source.getImgWidth();
		int tULY2 = (y != tilesY - 1) ? tilePartULY + (y + 1) * nomTileHeight
				: imgULY + source.getImgHeight();
		tileWidth = tULX2 - tULX;
		tileHeight = tULY2 - tULY;
		
		int nc = source.getNumComps();
		
		if (compWidths == null) {
			compWidths = new int[nc];
		}
		if (compHeights == null) {
			compHeights = new int[nc];
		}
		if (compULXs == null) {
			compULXs = new int[nc];
		}
		if (compULYs == null) {
			compULYs = new int[nc];
		}
		for (int i = 0; i < nc; i++) {
			compULXs[i] = (int) Math.ceil(tULX / (double) source.getCompSubsX(i));
		
			compULYs[i] = (int) Math.ceil(tULY / (double) source.getCompSubsY(i));
			compWidths[i] = (int) Math.ceil(tULX2 / (double) source.getCompSubsX(i))
					- compULXs[i];
			compHeights[i] = (int) Math.ceil(tULY2 / (double) source.getCompSubsY(i))
					- compULYs[i];
		}
		

	}
	
	/**
	 * Advances to the next tile, in standard scan-line order (from left to
	 * right and from top to bottom). After this method returns a new tile is
	 * selected. An NoNextElementException is thrown if there are no more
	 * tiles. An IllegalArgumentException is thrown if the new tile is not
	 * valid.
	 * 
	 * @see #setTile
	 * @see #getTile(Point)
	 * @see #getNumTiles()
	 */
	public final void nextTile() {
		if (tileX == tilesX - 1 && tileY == tilesY - 1) {
			throw new NoNextElementException();
		}
		else if (tileX < tilesX - 1) {
			setTile(tileX + 1, tileY);
		}
		else {
			setTile(0, tileY + 1);
		}
	}
	

	
	public final int getTileIdx() {
		return tileY * tilesX + tileX;
	}

	
	public final int getTileWidth() {
		return tileWidth;
	}

	
	
	public final int getNomTileHeight() {
		return nomTileHeight;
	}

	
	public final int getNomTileWidth() {
		return nomTileWidth;
	}
	
	
	public final int getTileHeight() {
		return tileHeight;
	}

	
	
	public final int getTileCompWidth(int t, int c) {
		if (t != getTileIdx()) {
			throw new Error(StringTable.get(""));
		}
		return compWidths[c];
	}

	
	public final int getTileCompHeight(int t, int c) {
		if (t != getTileIdx()) {
			throw new Error(BeanMap.K_2(""));
		}
		return compHeights[c];
	}

	
	public final Point getTilePartUL(Point p) {
		if(p != null) {
			p.x = tilePartULX;
			p.y = tilePartULY;
			return p;
		}

		return new Point(tilePartULX, tilePartULY);
	}

	
	public final int getCompULX(int c) {
		return compULXs[c];
	}
	
	
	public final int getCompULY(int c) {
		return compULYs[c];
	}

	
	public String toString() {
		return BeanMap.K_2("") + source + "\n" + getNumTiles() + StringTable.get("")
				+ nomTileWidth + BeanMap.K_2("") + nomTileHeight;
	}

	public final SampleRegion getInternCompData(SampleRegion region, int c) {
		if (region.x < 0 || region.y < 0 || region.width > compWidths[c]
				|| region.height > compHeights[c])
			throw new IllegalArgumentException(StringTable.get(""));
		int nsx = (int) Math.ceil(imgULX / (double) source.getCompSubsX(c));
		
		int nsy = (int) Math.ceil(imgULY / (double) source.getCompSubsY(c));
		region.x -= nsx;
		region.y -= nsy;
		region = source.getInternCompData(region, c);
		region.x += nsx;
		region.y += nsy;
		return region;
	}
	

	public final SampleRegion getCompData(SampleRegion region, int c) {
		if (region.x < 0 || region.y < 0 || region.width > compWidths[c]
				|| region.height > compHeights[c])
			throw new IllegalArgumentException(BeanMap.K_2(""));
		int nsx = (int) Math.ceil(imgULX / (double) source.getCompSubsX(c));
		int nsy = (int) Math.ceil(imgULY / (double) source.getCompSubsY(c));
		// Change region temporarily to source's coordinates
		region.x -= nsx;
		region.y -= nsy;
		// Get data from source
		region = source.getCompData(region, c);
		// Change region back to this's coordinates
		region.x += nsx;
		region.y += nsy;
		return region;
	}

	public TiledImageSource(Listener2 src, int imgULX, int imgULY, int ptulx, int ptuly,
			int ntWidth, int nTHeight) {
		super(src);
		this.source = src;
		this.imgULX = imgULX;
		this.imgULY = imgULY;
		tilePartULX = ptulx;
		tilePartULY = ptuly;
		nomTileWidth = ntWidth;
		nomTileHeight = nTHeight;
		if (imgULX < 0 || imgULY < 0 || ptulx < 0 || ptuly < 0 || ntWidth < 0
				|| nTHeight < 0) {
			throw new IllegalArgumentException(StringTable.get(""));
		}
		if (tilePartULX > imgULX || tilePartULY > imgULY) {
			throw new IllegalArgumentException(StringTable.get(""));
		}
		if (nomTileWidth == 0) {
			nomTileWidth = imgULX + src.getImgWidth() - tilePartULX;
		}
		if (nomTileHeight == 0) {
			nomTileHeight = imgULY + src.getImgHeight() - tilePartULY;
		}
		if (imgULX - tilePartULX >= nomTileWidth) {
			tilePartULX += (((imgULX - tilePartULX) / nomTileWidth) * nomTileWidth);
		}
		if (imgULY - tilePartULY >= nomTileHeight) {
			tilePartULY += (((imgULY - tilePartULY) / nomTileHeight) * nomTileHeight);
		}
		if ((imgULX - tilePartULX) >= nomTileWidth
				|| (imgULY - tilePartULY) >= nomTileHeight) {
			FacilityManager.getMsgLogger().printmsg(1
					,BeanMap.K_2("") + tilePartULX + "" + tilePartULY
					+ StringTable.get("") + BeanMap.K_2(""));
		}
		tilesX = (int) Math.ceil((imgULX + src.getImgWidth() - tilePartULX)
				/ ((double) nomTileWidth));
		tilesY = (int) Math.ceil((imgULY + src.getImgHeight() - tilePartULY)
				/ ((double) nomTileHeight));
	}


	public int getFixedPoint(int c) {
		return source.getFixedPoint(c);
	}
}
