/*
 * Keeps tile state in two maps that share one optional listener. Kind-2 entries are
 * CompositeFilter objects in the layer map keyed by TileInfo; every other kind is a TileEntry in
 * the tile map keyed by x, y, zoom and pass. requestTile moves a position between the maps as its
 * kind changes, releasing what it replaces, and schedules a deferred update when neither map held
 * anything for the key. The getOrCreate methods add entries directly, while releaseTile and clear
 * tear them down.
 */
package unnamed;

public final class TileCacheManager {

	private final TileMap tiles;
	private final LayerMap layers;
	public final TileListener listener;
	
	/**
	 * Checks whether two node types are of the same class and hold equal values.
	 */
	private boolean isEquivalent(FileEntry type1, FileEntry type2) {

	    // A null first type never matches, not even a null second; type2 must be non-null whenever
	    // type1 is not, as its class is read next.
	    if (type1 == null)
	    {
	        return false;
	    }
	    Class<? extends FileEntry> type1cls = 
                type1.getClass();
	    if (type1cls != type2.getClass())
	    {
	        return false;
	    }

	    // NONE matches only itself, by identity.
	    if (type1 == NodeTypes.NONE)
	    {
	        return type2 == type1;
	    }
 
	    if (type1cls == ConstantExpression.class)
	    {
	        return 
                ((ConstantExpression)type1).getValue() == 
                ((ConstantExpression)type2).getValue();
	    }
	    if (type1cls == StringValue.class)
	    {
	        return 
                ((StringValue)type1).getValue().equals(
                ((StringValue)type2).getValue());
	    }

	    if (type1cls == BoolValue.class)
	    {
	        return 
                ((BoolValue)type1).booleanValue() == 
                ((BoolValue)type2).booleanValue();	        
	    }
	    if (type1cls == MarkerType2.class)
	    {
	        return 
                ((MarkerType2)type1).getValue() == 
                ((MarkerType2)type2).getValue();
	    }
	   
        // Any class not handled above is rejected, so a new FileEntry subclass needs its own
        // branch here.
        throw new IllegalStateException(
        		ErrorText.decode("") + 
                type1cls.getName() + SequenceExporter.decode("")
            );
	}

	/**
	 * Resets the listener and clears the tile and layer maps.
	 */
	public void clear() {
        // The listener is optional; every call on it in this class is guarded the same way.
        if (listener != null)
        {
            listener.reset();
        }
        this.tiles.clear();
        this.layers.clear();
	}

	private void scheduleTileUpdate(int tileX, int tileY, int zoom, int pass) {
		final TilePosition key = new TilePosition(tileX, tileY);
		// The deferred write carries this manager, the position, zoom and pass, and is queued on
		// the layer map rather than run now.
		this.layers.schedule(new DeferredWrite(TileCacheManager.this, key, zoom, pass));
	}
	
    public void releaseTile(int tileX, int tileY, TileInfo info)
    {
        // Kind 2 lives in the layer map, all other kinds in the tile map.
        if (info.getKind() == 2)
        {
            // Removing before release means a second call for the same info finds nothing.
            final CompositeFilter s =
                this.layers.remove(info);
            if (s != null)
            {
                s.setChildren(null);
                s.release(this.listener);
            }
        }
        else
        {
            final TileKey k =
                new TileKey(
                    tileX, tileY, info.getZoom(), info.getPass()); 
            final TileEntry t =
                this.tiles.get(k);
            if (t != null)
            {
                // The tile is released but stays in the tile map.
                t.release(this.listener);
            }
        }
    }

    public CompositeFilter getOrCreateEntry(TileInfo info)
    {
        // Lazily creates and stores an empty composite; unlike requestTile, this makes no listener
        // call and schedules no update.
        CompositeFilter s =
            this.layers.get(info);
        if (s == null)
        {
            s = new CompositeFilter();
            this.layers.put(info, s);
        }
        return s;
    }
    
	public TileEntry getOrCreateTile(int tileX, int tileY, int zoom, int pass, FileEntry initialType) {
		
		final TileKey info = new TileKey(tileX, tileY, zoom, pass);
		TileEntry tile = this.tiles.get(info);

		if (tile == null) {
			tile = new TileEntry(initialType);
			this.tiles.put(info, tile);
			// Only a newly created tile triggers onTileAdded; a reused one triggers onTileReused
			// instead.
			if (this.listener != null)
				this.listener.onTileAdded(tileY, zoom, pass, tile);
		} else {
			// A reused tile must hold a type equivalent to initialType, else
			// IllegalStateException; a stored StringValue against a BoolValue fails on class
			// alone.
			if (!isEquivalent(tile.getType(), initialType)) {
				throw new IllegalStateException(
						SequenceExporter.decode(""));
			} else {
				if (this.listener != null)
					this.listener.onTileReused(tileY, zoom, pass, initialType);
			}
		}
		
		return tile;
	}

	public void requestTile(int tileX, int tileY, TileInfo info)
	{
		// Both maps are read first so each branch knows what the other map holds for this
		// position.
		CompositeFilter s = this.layers.get(info);
		final int zoom = info.getZoom();
		final int pass = info.getPass();
		final TileKey tileKey = new TileKey(tileX, tileY, zoom, pass);
		TileEntry t = this.tiles.get(tileKey);

		// Kind 2 lives in the layer map, all other kinds in the tile map.
		if (info.getKind() == 2)
		{
            // For example, kind 2 at a key holding a tile but no composite: a composite is stored
            // with no callback or scheduled update, then the tile is released and removed. An
            // existing composite is instead released and disposed.
            if (s == null)
            {
                s = new CompositeFilter();
                if (t == null)
                {
                    if (this.listener != null)
                    {
                        this.listener.onTileCreated(tileY, zoom, pass, info, s);
                    }
                    this.scheduleTileUpdate(tileX, tileY, zoom, pass);                
                }
                this.layers.put(info, s);
            }
            else {
                s.release(this.listener);
                s.dispose();
            }
            
            // A kind-2 request displaces any tile at the same key.
            if (t != null)
            {
                t.release(this.listener);
                this.tiles.remove(tileKey);
            }
            
		}
        else
        {
            // The resolved type decides the tile's fate: NONE means no tile is created, or an
            // existing one is dropped.
            final FileEntry nextType = 
                NodeTypeResolver.resolve(info);
            if (t == null)
            {
                if (nextType != NodeTypes.NONE)
                {
                    t = new TileEntry(nextType); 
                    // If a composite existed, the new tile replaces it with no creation callback
                    // or scheduled update.
                    if (s == null)
                    {
                        if (this.listener != null)
                        {
                            this.listener.onTileCreated(tileY, zoom, pass, info, t);
                        }
                        this.scheduleTileUpdate(tileX, tileY,
                                zoom, pass);
                    }
                    this.tiles.put(tileKey, t);                    
                }
            }
            else
            {
                // A true result from updateType triggers a release; the entry stays mapped unless
                // the type became NONE.
                if (t.updateType(nextType))
                {
                    t.release(this.listener);
                }
                if (nextType == NodeTypes.NONE)
                {
                    this.tiles.remove(tileKey);
                }
            }

            // Any composite for this info is dropped, since a non-2 kind belongs in the tile map.
            if (s != null)
            {         
                this.layers.remove(info);
                s.setChildren(null);
                s.release(this.listener);
            }
        }
	}
	
	public TileCacheManager(TileListener l) {
		
		// The listener may be null; both maps start empty.
		this.listener = l;
		this.tiles = new TileMap();
		this.layers = new LayerMap();
	}
}
