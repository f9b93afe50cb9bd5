package unnamed;

/**
 * Creates tiles for one layer of a source.
 */
public final class TileView
{
	/**
	 * The index of the layer in the source.
	 */
	private final int index;
	/**
	 * The color map used for this layer.
	 */
	private final ScopeStack colorMap;

	/** The source backing this TileView. */
	private final ObjectTextDecoder source;

	/**
	 * Cached layer, loaded on first use.
	 */
	private ValueType3 cachedLayer;

	/**
	 * Construct a TileView for the given source, at the given index, with the given
	 * colorMap.
	 *
	 * @param source   the source for this TileView.
	 * @param colorMap the color map used when rendering this TileView.
	 * @param index    the layer index; must not be negative.
	 */
	public TileView(ObjectTextDecoder source, ScopeStack colorMap, int index)
	{
		if (index < 0)
			throw new IllegalArgumentException(ValueBeanInfo.decodeString("") + index + "");
		this.source = source;
		this.colorMap = colorMap;
		this.index = index;
	}

	/**
	 * Return the name of the layer this TileView renders.
	 *
	 * @return the name of the layer.
	 */
	public String getName()
	{
		return source.getBandName(index);
	}

	/**
	 * Cache layer for TileView.fetchTile()
	 */
	private ValueType3 loadLayer()
	{
		if (cachedLayer == null) {
			cachedLayer = source.loadLayer(index);
		}
		return cachedLayer;
	}

	/**
	 * Create a tile for the desired coordinates.
	 *
	 * @param xPos the X coordinate of the Tile.
	 * @param yPos the Y coordinate of the Tile.
	 * @return the tile for the desired coordinates.
	 */
	public FileEntry fetchTile(int xPos, int yPos)
	{
		return source.createTile(loadLayer(), index, xPos, yPos, colorMap);
	}

}
