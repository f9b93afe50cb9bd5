/*
 * Holds the tile grid and per-component geometry of an image, read once from an ImageSource2 and a
 * Descriptor, and derives from it counts of tiles, precincts, code blocks and samples at a given
 * resolution level. The current tile is held in the public tileX and tileRow fields, and most
 * tile-specific methods reject an index other than getTileIndex(). Sizes at a level use
 * ceil(end/2^d) - ceil(start/2^d), so partial cells at both edges count. countTileColumns walks a
 * QuadTreeNode3 tree using the bitDepths, reversible, bandInfos and tileOffsets arrays, which
 * start null and must be set first.
 */
package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageReadParamJava;

import java.awt.Point;
import java.io.IOException;

public abstract class ResolutionLevel implements PixelOperation{

    /** The image source */
    public final ImageSource2 imageSource;

    /** The number of image components */
    public final int componentCount;

    private static final String [][] tableNames = null;

    public static final char TYPE_CHAR = 'B';

    public PixelArrays[] bandInfos = null;

    public float bitRate;

    public boolean reversible[] = null;

    /**
     * Like levelSizes, sizes and startOffsets, sized to componentCount and zero-filled by the
     * constructor; countPrecinctsY subtracts this entry, ceiling-divided, as the lower edge.
     */
    public final int[] startIndices;

    public final int[] levelSizes;
	public Descriptor context;
	public QuadTreeNode3[] blocks;
	public final int imageWidth;

	public final int imageHeight;
	/**
	 * Read by countPrecinctsX/Y, getCeilSize/Y and countTileColumns, which subtract a level from
	 * an entry to get a power-of-two exponent, so it must be set before them.
	 */
	public int [] bitDepths;

	public final int totalTiles;

	
	/**
	 * Fills and returns the caller's Point when one is given, avoiding an allocation; only a null
	 * argument creates a new Point.
	 */
	public final Point getTileCounts(Point uL) {
        if (uL != null) {
        	uL.x = tilesX;
            uL.y = tilesY;
            return uL;
        } else {
            return new Point(tilesX, tilesY);
        }
    }

	public final Point getTilePosition(Point pos) {
        if (pos != null) {
        	pos.x = tileX;
            pos.y = tileRow;
            return pos;
        } else {
            return new Point(tileX, tileRow);
        }
    }
	
	
	public int getBlockWidth() {
		return this.imageSource.getTileStepY();
	}

	public int getComponentHeight() {
		return this.imageSource.getHeight();
	}

	public int getLayer() {
		return currentLayer;
	}


	/**
	 * Ceiling of the current tile column's right edge in component j's subsampled grid, reduced by
	 * 2^(bitDepths[j]-k) (shift binds looser than minus), minus the same reduction of
	 * startIndices[j]. Example: right edge 100, subsampling 1, bitDepths[j] 3, k 1, start 0: shift
	 * 4, ceil(100/4) - 0 = 25.
	 */
	public final int countPrecinctsY(int i, int j, int k){
		if (i != getTileIndex()){
			throw new Error(jj2000.j2k.util.CON.K(""));
		}
		// The last tile column ends at the image's right edge; earlier ones end at the next
		// column's grid origin.
		int factor = ((tileX < tilesX - 1 ? tileOriginX + (tileX + 1) * tileStepX : imageX0 + imageWidth) + imageSource.getSubsamplingX(j) - 1) / imageSource.getSubsamplingX(j);
		int shift = 1 << bitDepths[j] - k;
		return (factor + shift - 1) / shift - (startIndices[j] + shift - 1) / shift;
	}

	public abstract void reset();

	public static String [][] getTableNames(){
		return tableNames;
	}

	final public int[] sizes;
	public final int[] startOffsets;

	public final int countPrecinctsYAt(int i, int j, int k){
		return context.subbandRates.getPrecinctHeight(i, j, k);
	}

	public int attr;
	public int getFlags(){
		return attr;
	}

    public int getSubbandHeight(int res) {
        return imageSource.getSubsamplingY(res);
    }

	/**
	 * Same computation as countPrecinctsY but on the tile row's lower edge, Y subsampling and
	 * startOffsets.
	 */
	public final int countPrecinctsX(int i, int j, int k){
		if (i != getTileIndex()){
			throw new Error(Segment2.decodeString(""));
		}
		int factor = ((tileRow < tilesY - 1 ? tileOriginY + (tileRow + 1) * tileStepY : imageY0 + imageHeight) + imageSource.getSubsamplingY(j) - 1) / imageSource.getSubsamplingY(j);
		int shift = 1 << bitDepths[j] - k;
		return (factor + shift - 1) / shift - (startOffsets[j] + shift - 1) / shift;
	}

	public final int countPrecinctsXAt(int i, int j, int k){
		return context.subbandRates.getPrecinctWidth(i, j, k);
	}

	/**
	 * The exponent must not go negative, else IllegalArgumentException naming the tile. The tile's
	 * left edge, clamped to imageX0, is ceiling-divided by getPrecinctWidth(res) and then by 2^i.
	 * Example: left 70, width 2, i 2: ceil(70/2) = 35, ceil(35/4) = 9.
	 */
	public final int getCeilSize(int res, int increment)  {
		int i = bitDepths[res] - increment;
		if (i < 0){
			throw new IllegalArgumentException(jj2000.j2k.util.CON.K("")+tileX+Segment2.decodeString("")+tileRow);
		}
		return (int) Math.ceil((double)
				(int) Math.ceil((double) Math.max(tileOriginX + tileX * tileStepX, imageX0) / getPrecinctWidth(res)) / (1 << i));
	}

	/**
	 * Vertical counterpart of getCeilSize, using the tile row's top edge, imageY0 and
	 * getSubbandHeight(res).
	 */
	public final int getCeilSizeY(int res, int increment)  {
		int i = bitDepths[res] - increment;
		if (i < 0){
			throw new IllegalArgumentException(jj2000.j2k.util.CON.K("")+tileX+Segment2.decodeString("")+tileRow);
		}
		return (int) Math.ceil((double)
				(int) Math.ceil((double) Math.max(tileOriginY + tileRow * tileStepY, imageY0) / getSubbandHeight(res)) / (1 << i));
	}

	public final int getPrecinctWidth(int res){
		return imageSource.getSubsamplingX(res);
	}

	public int getTileWidth(){
		return imageSource.getTileOrigin(null).y;
	}

	public final int getBlockSize(){
		return imageSource.getBlockSize();
	}

	public final int getComponentCount(){
		return componentCount;
	}

	public final int totalTiles(){
		return tilesX * tilesY;
	}

	public int tileX;
    public final int tileOriginX;
    public final int tileStepX;
    public final int tilesX;

    public int tileRow;

    public final int tileOriginY;
    public final int tileStepY;
    public final int tilesY;

    public final int imageX0;

    public final int imageY0;

    public int[] tileOffsets = null;

    public float scale;

    /**
     * Row-major index: with 4 tile columns, tileRow 2 and tileX 1 give 9.
     */
    public final int getTileIndex() {
        return tileRow * tilesX + tileX;
    }

    /**
     * Returns the byte count.
     *
     * @return the byte count
     */
    public int getByteCount() {
        return byteCount;
    }

    public int byteCount;

    /** The current layer in use */
    public int currentLayer;

    public int getLayers() {
        return imageSource.getLayers();
    }

    public abstract void setCoords(int x, int row);

    public int getTileHeight() {
        return imageSource.getTileOrigin(null).x;
    }

    /**
     * c must equal the current tile index and res must be a valid component index, each else
     * IllegalArgumentException; the block comes from blocks, which must already be assigned.
     */
    public final QuadTreeNode3 getBlock(int c, int res) {

        // Check tile index
        if (c != getTileIndex())
            throw new IllegalArgumentException(jj2000.j2k.util.CON
                    .K(""));

        // Check component index
        if ((res < 0) || (res >= componentCount))
            throw new IllegalArgumentException(Segment2
                    .decodeString(""));

        return blocks[res];
    }

    /**
     * Always builds a DefaultResolution, whose constructor takes the source before the stream.
     */
    public static ResolutionLevel create(jj2000.j2k.io.RandomAccessIO in, ImageSource2 src,
                                  J2KImageReadParamJava params, Descriptor context, boolean tiled, Frame frame) throws IOException {
        return new DefaultResolution(src, in, context, params, tiled, frame) ;
    }

    public float getScale() {
        return scale;
    }

    /** Bits per sample from the byte count and the image source's dimensions */
    public float computeBitRate() {
        // Float arithmetic avoids integer truncation and overflow of byteCount*8; e.g. 1000 bytes
        // over 100x80 gives 8000/8000 = 1.0. A zero dimension yields infinity or NaN rather than
        // an exception. The result is also kept in bitRate.
        bitRate = byteCount * 8.0F / imageSource.getTotalWidth() / imageSource.getTotalHeight();
        return bitRate;
    }

    /**
     * Fills in the code-block sizes, block counts and bit planes of the node,
     * recursing into the four children of a split node.
     */
    public void countTileColumns(int component, QuadTreeNode3 node){
        int tileIndex = getTileIndex();
        int level = node.level;
        int specWidth = context.tileHeader.getWidth((byte) 3, tileIndex, component);
        int specHeight = context.tileHeader.getHeight((byte) 3, tileIndex, component);
        // Only leaf nodes take sizes; internal nodes recurse into their four children in order.
        if (!node.internal) {
            // With precincts, each dimension is the smaller of the spec and precinct sizes,
            // compared as base-2 exponents; above level 0 the precinct exponent is lowered by one.
            // Example: spec 64, precinct 32, level 1: min(6, 4) = 4, so 16.
            if (imageSource.usesPrecincts()) {
                int precinctWidthExp = jj2000.j2k.util.MathUtil.log2(countPrecinctsXAt(tileIndex, component, level));
                int precinctHeightExp = jj2000.j2k.util.MathUtil.log2(countPrecinctsYAt(tileIndex, component, level));
                int widthExp = jj2000.j2k.util.MathUtil.log2(specWidth);
                int heightExp = jj2000.j2k.util.MathUtil.log2(specHeight);
                switch (node.level) {
                    case 0:
                        node.blockWidth = widthExp < precinctWidthExp ? 1 << widthExp : 1 << precinctWidthExp;
                        node.blockHeight = heightExp < precinctHeightExp ? 1 << heightExp : 1 << precinctHeightExp;
                        break;
                    default:
                        node.blockWidth = widthExp < precinctWidthExp - 1 ? 1 << widthExp : 1 << precinctWidthExp - 1;
                        node.blockHeight = heightExp < precinctHeightExp - 1 ? 1 << heightExp : 1 << precinctHeightExp - 1;
                        break;
                }
            } else {
                node.blockWidth = specWidth;
                node.blockHeight = specHeight;
            }
            // The Point is allocated once and reused on later passes.
            if (node.blockCount == null) {
                node.blockCount = new Point();
            }
            // An empty node has no blocks, so both counts are 0.
            if (node.width != 0 && node.height != 0) {
                int offsetX = getBlockSize();
                int offsetY = getComponentHeight();
                // Orientation 1 drops the x offset, 2 the y offset, 3 both and 0 neither; any
                // other value throws Error.
                switch (node.orientation) {
                    case 0:
                        break;
                    case 1:
                        offsetX = 0;
                        break;
                    case 2:
                        offsetY = 0;
                        break;
                    case 3:
                        offsetX = 0;
                        offsetY = 0;
                        break;
                    default:
                        throw new Error(jj2000.j2k.util.CON.K(""));
                }
                // The origin relative to the offsets must be nonnegative, else
                // IllegalArgumentException.
                if (node.originX - offsetX < 0 || node.originY - offsetY < 0) {
                    throw new IllegalArgumentException(Segment2.decodeString(""));
                }
                // Counts blocks spanned from relative start s over width w with block width b as
                // floor((s+b+w-1)/b) - (floor((s+b)/b) - 1). Example: s 10, w 50, b 32: 91/32 = 2
                // minus 42/32-1 = 0 gives 2, covering blocks 0 and 1.
                int startX = node.originX - offsetX + node.blockWidth;
                node.blockCount.x = (startX + node.width - 1) / node.blockWidth - (startX / node.blockWidth - 1);
                int startY = node.originY - offsetY + node.blockHeight;
                node.blockCount.y = (startY + node.height - 1) / node.blockHeight - (startY / node.blockHeight - 1);
            } else {
                node.blockCount.x = 0;
                node.blockCount.y = 0;
            }
            // Reversible components start from intSamples[0][0] less (bitDepths[component] -
            // node.resolution); others read the entry for the node's level and orientation. Both
            // add tileOffsets[component] and subtract 1.
            if (reversible[component]) {
                node.bitPlanes = tileOffsets[component] + (bandInfos[component].intSamples[0][0] - (bitDepths[component] - node.resolution)) - 1;
            } else {
                node.bitPlanes = tileOffsets[component] + bandInfos[component].intSamples[node.level][node.orientation] - 1;
            }
        } else {
            countTileColumns(component, (QuadTreeNode3) node.getFirstChild());
            countTileColumns(component, (QuadTreeNode3) node.getSecondChild());
            countTileColumns(component, (QuadTreeNode3) node.getThirdChild());
            countTileColumns(component, (QuadTreeNode3) node.getFourthChild());
        }
    }

    /**
     * Ceiling of imageX0 divided by 2^(getMin()-res); res above getMin() throws. Example: imageX0
     * 10, min 3, res 1: rate 4, ceil(10/4) = 3.
     */
    public int getWidthAtLevel(int res) {
        int modifier = context.rateControl.getMin();

        if (res > modifier) {
            throw new IllegalArgumentException(jj2000.j2k.util.CON.K(""));
        }

        int rate = 1 << (modifier - res);
        return (imageX0 + rate - 1) / rate;
    }

    public int getHeightAtLevel(int res) {
        int modifier = context.rateControl.getMin();

        if (res > modifier) {
            throw new IllegalArgumentException(Segment2.decodeString(""));
        }

        int rate = 1 << (modifier - res);
        return (imageY0 + rate - 1) / rate;
    }

    /**
     * Uses the whole image's horizontal extent, not the current tile: both edges are
     * ceiling-divided by component i's subsampling, then counted at level k with
     * 2^(getMinInComp(i)-k).
     */
    public final int countBlocksX(int i, int k){
		int tileLeft = (imageX0 + imageSource.getSubsamplingX(i) - 1) / imageSource.getSubsamplingX(i);
		int tileRight = (imageX0 + imageWidth + imageSource.getSubsamplingX(i) - 1) / imageSource.getSubsamplingX(i);
		int shift = 1 << context.rateControl.getMinInComp(i) - k;
		return (tileRight + shift - 1) / shift - (tileLeft + shift - 1) / shift;
	}

	public final int countBlocksY(int i, int res) {
		int tileTop = (imageY0 + imageSource.getSubsamplingY(i) - 1) / imageSource.getSubsamplingY(i);
		int tileBottom = (imageY0 + imageHeight + imageSource.getSubsamplingY(i) - 1) / imageSource.getSubsamplingY(i);
		int shift = 1 << context.rateControl.getMinInComp(i) - res;
		return (tileBottom + shift - 1) / shift - (tileTop + shift - 1) / shift;
	}

	/**
	 * Sample columns of the current tile at level res, bounded by getMinInTile for this tile.
	 * Example: tile step 64 from origin 0, image 0..100, tileX 1 of 2, shift 2: left 64, right
	 * 100, 50 - 32 = 18.
	 */
	public int getSampleCountX(int res){

		int modifier = context.rateControl.getMinInTile(getTileIndex());

		if (res > modifier){
			throw new IllegalArgumentException(jj2000.j2k.util.CON.K("")+tileX+Segment2.decodeString("")+tileRow);
		}

		int shift = 1 << modifier - res;
		int tileLeft = tileX == 0 ? imageX0 : tileOriginX + tileX * tileStepX;
		int tileRight = tileX < tilesX - 1 ? tileOriginX + (tileX + 1) * tileStepX : imageX0 + imageWidth;
		return (tileRight + shift - 1) / shift - (tileLeft + shift - 1) / shift;
	}

    /**
     * Rows of the whole image at level res: ceil((y0+h)/rate) - ceil(y0/rate). Example: y0 3, h
     * 10, rate 4: 4 - 1 = 3.
     */
    public int countRowsAtLevel(int res) {
        int modifier = context.rateControl.getMin();

        if (res > modifier)
            throw new IllegalArgumentException(Segment2.decodeString(""));

        int rate = 1 << (modifier - res);
        return (imageY0 + imageHeight + rate - 1) / rate - (imageY0 + rate - 1) / rate;
    }

    /**
     * Vertical counterpart of getSampleCountX for the current tile row.
     */
    public int getSampleCountY(int res) {
        int levels = context.rateControl.getMinInTile(getTileIndex());

        if (res > levels)
            throw new IllegalArgumentException(jj2000.j2k.util.CON.K("")+tileX+Segment2.decodeString("")+tileRow);

        int modifier = 1 << (levels - res);
        int tileTop = tileRow == 0 ? imageY0 : tileOriginY + tileRow * tileStepY;
        int tileBottom = tileRow < tilesY - 1 ? tileOriginY + (tileRow + 1) * tileStepY : imageY0 + imageHeight;
        return (tileBottom + modifier - 1) / modifier - (tileTop + modifier - 1) / modifier;
    }

    /**
     * Columns of the whole image at level res, computed like countRowsAtLevel.
     */
    public int countColumnsAtLevel(int res) {
        int modifier = context.rateControl.getMin();

        if (res > modifier)
            throw new IllegalArgumentException(jj2000.j2k.util.CON.K(""));

        int rate = 1 << (modifier - res);
        return (imageX0 + imageWidth + rate - 1) / rate - (imageX0 + rate - 1) / rate;
    }

	public ResolutionLevel(ImageSource2 src, Descriptor context){
		this.context = context;
		this.imageSource = src;
		this.componentCount = src.getComponentCount();
		this.levelSizes = new int[componentCount];
		this.sizes = new int[componentCount];
		this.startIndices = new int[componentCount];
		this.startOffsets = new int[componentCount];
		this.imageWidth = src.getWidth();
		this.imageHeight = src.getImageHeight();
		this.imageX0 = src.getOriginX();
		this.imageY0 = src.getOriginY();
		Point origin = src.getTileOrigin(null);
		tileOriginX = origin.x;
		tileOriginY = origin.y;
		// The horizontal tile step comes from the source's getLayers().
		tileStepX = src.getLayers();
		 tileStepY = src.getTileStepY();
		 // Tile counts are ceilings over the span from the tile grid origin to the image's far
		 // edge; e.g. origin 0, image 0..100, step 64 give 2 columns. A zero step throws
		 // ArithmeticException.
		 tilesX = (imageX0 + imageWidth - tileOriginX + tileStepX - 1) / tileStepX;
		 tilesY = (imageY0 + imageHeight - tileOriginY + tileStepY - 1) / tileStepY;
		 totalTiles = tilesX * tilesY;
	}
}
