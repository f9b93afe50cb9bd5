/*
 * Pulls each tile-component row by row from an upstream Listener2 into one full buffer, transforms
 * it over its quad-tree of subband nodes, then hands the buffer out one code-block at a time. Per
 * component it keeps the buffer, the current leaf node, and column and row counters; nextTile and
 * setTile clear these so the next nextBlock call reloads. getPrecinct builds each quad-tree root
 * lazily, caches it per tile and component, and has initBlockSizes set block sizes and counts on
 * every leaf. getBlock wraps nextBlock and copies each block into a compact array whose stride
 * equals its width.
 */
package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.awt.Point;

public class WaveletTileReader extends TiledImageSource2 {

    /**
     * This is the same object as the one given to the superclass. It supplies component rows and
     * fixed-point values.
     */
    private Listener2 imageSource;

    /**
     * The wavelet filters to use for the decomposition of each tile
     * component
     */
    private WaveletFilters filters;

    /**
     * The decomposition levels specfications for each tile and component
     */
    private jj2000.j2k.IntegerSpec decompLevels;

    /**
     * The partition into precincts for each tile and component
     */
    private PrecinctPartition precincts;

    /**
     * The code block partition specification
     */
    private CodeBlockParams codeBlockSize;

    /**
     * Horizontal offset of the code-block partition.
     */
    private int offsetX;

    /**
     * Vertical offset of the code-block partition.
     */
    private int offsetY;

    /**
     * The quad-tree root node cache, one entry per tile-component.
     */
    private QuadTreeNode precinctCache[][];

    /**
     * Discrete image buffers (one per component) for the current tile.
     */
    private SampleRegion components[];

    /**
     * Current tree node per component for the current tile.
     */
    public QuadTreeNode currentBlocks[];

    /**
     * Number of code-blocks in the current tree node.
     */
    public Point numBlocks;

    /**
     * Column index of last code-block.
     */
    private int colIndex[];

    /**
     * Row index of last code-block.
     */
    private int rowIndex[];

    /**
     * Whether integer sample buffers are used for the current component.
     */
    private boolean reversible;

    public WaveletTileReader(Listener2 source, J2KImageWriteParamJava param, int x0, int y0) {
        super(source);
        imageSource = source;
        offsetX = x0;
        offsetY = y0;
        // Each spec is cast through Object to the local type. A parameter object whose getters
        // return other types fails here with ClassCastException.
        decompLevels = (jj2000.j2k.IntegerSpec) (Object) param.getDecompositionLevel();
        filters = (WaveletFilters) (Object) param.getFilters();
        codeBlockSize = (CodeBlockParams) (Object) param.getCodeBlockSize();
        precincts = (PrecinctPartition) (Object) param.getPrecinctPartition();
        // All per-component arrays are sized from the source at construction. precinctCache is
        // indexed [tile][component] and is never cleared by tile changes.
        int numComps = source.getNumComps();
        int numTiles = source.getNumTiles();
        currentBlocks = new QuadTreeNode[numComps];
        components = new SampleRegion[numComps];
        precinctCache = new QuadTreeNode[numTiles][numComps];
        colIndex = new int[numComps];
        rowIndex = new int[numComps];
    }

    @Override
    public void nextTile() {
        // The superclass moves to the next tile first. Clearing each buffer and current node then
        // forces nextBlock to reload, while cached trees are kept.
        super.nextTile();
        if (components != null) {
            for (int i = components.length - 1; i >= 0; i--) {
                components[i] = null;
                currentBlocks[i] = null;
            }
        }
    }

    @Override
    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    /**
     * The main next block method. It moves through the tree structures of the
     * readable code-blocks providing a data block.
     */
    public DataBlock2 nextBlock(int c, DataBlock2 b) {

        // Transform type 3 selects integer buffers and any other value selects float buffers. The
        // shared flag is recomputed on every call because synthesize and getBlock also read it and
        // the component may differ.
        reversible = filters.getTransformType(tileIndex, c) == 3;

        /* Load and transform the tile-component on first access. */
        if (components[c] == null) {

            // db is a one-row request block reused for each row. components[c] holds the full w×h
            // area in row-major order.
            SampleRegion db = null;
            int w = getTileCompWidth(tileIndex, c);
            int h = getTileCompHeight(tileIndex, c);
            if (reversible) {
                SampleRegion db2 = new IntComponentData(0, 0, w, h);
                components[c] = db2;
                db = new IntComponentData();
            } else { // Synthesis with floating-point filter
                SampleRegion db2 = new FloatComponentData(0, 0, w, h);
                components[c] = db2;
                db = new FloatComponentData();
            }

            // Copy the tile-component into the buffer, one row at a time.
            Object buffer = components[c].getData();
            int ulx = getCompULX(c);
            db.x = ulx;
            db.width = w;
            db.height = 1;
            int uly = getCompULY(c);
            int tby = 0;
            // Each pass requests the row at (ulx, uly) and copies w samples from the returned
            // block's offset into buffer row tby. db is reassigned because getInternCompData may
            // return a different block.
            while (tby < h) {

                db.y = uly;
                db.x = ulx;
                db = imageSource.getInternCompData(db, c);
                System.arraycopy(db.getData(), db.offset, buffer, tby * w, w);
                tby++;
                uly++;
            }
            // Transform the tile-component.
            synthesizeTree(components[c], getPrecinct(tileIndex, c), c);

            // Initialize indexes for cblks from precinct/band specific node
            currentBlocks[c] = findNextBlock(c);
            // Column -1 makes the loop's first increment land on column 0.
            colIndex[c] = -1;
            rowIndex[c] = 0;
        }

        // Finds the next code-block.
        do {

            // The column advances and wraps to the next row; when the rows run out, the next leaf
            // is taken. A 2×2 leaf yields (0,0), (1,0), (0,1), (1,1). A leaf with 0×0 blocks wraps
            // at once to row 1, which fails the row test, so it is skipped.
            numBlocks = currentBlocks[c].numBlocks;
            colIndex[c]++;
            if (colIndex[c] == numBlocks.x) {

                colIndex[c] = 0;
                rowIndex[c]++;
            }
            if (rowIndex[c] < numBlocks.y) {

                // Partition offsets start from the constructor values and are zeroed by splitType.
                // Type 1 clears x, type 2 clears y, type 3 clears both and type 0 keeps both. Any
                // other type throws an Error.
                int trnwcbh = offsetX;
                int trnhcbh = offsetY;

                switch (currentBlocks[c].splitType) {
                    default:
                        throw new Error(ErrorStore.getMessage(""));

                    case 1:
                        trnwcbh = 0;
                        break;

                    case 2:
                        trnhcbh = 0;
                        break;

                    case 3:
                        trnwcbh = 0;
                        trnhcbh = 0;
                        break;

                    case 0:
                        break;
                }

                // Fill DataBlock2 parameters.
                if (b == null)
                    if (reversible)
                        b = new IntArrayHolder();
                    else
                        b = new FloatArrayHolder();

                // Get last block data
                int curCol = colIndex[c];
                int curRow = rowIndex[c];
                QuadTreeNode cblk = currentBlocks[c];

                // The caller learns which leaf the block belongs to and where in that leaf's grid
                // it sits.
                b.col = curCol;
                b.row = curRow;
                b.node = cblk;

                // Code-block partition origin for tile
                int ax = (cblk.tileWidth - trnwcbh + cblk.blockWidth) / cblk.blockWidth - 1;
                // ax and ay index the partition cell holding the leaf's origin. With tileWidth 10,
                // offset 0 and blockWidth 4, ax=(10+4)/4-1=2. Column 0 then starts at originX,
                // column 1 at 3*4-10+originX=originX+2, and column 0 is 2 wide. The last column or
                // row is clipped to the leaf's region edge.
                int ay = (cblk.tileHeight - trnhcbh + cblk.blockHeight) / cblk.blockHeight - 1;

                // Horizontal coordinate of block in tile
                if (curCol == 0)
                    b.x = cblk.originX;
                else
                    b.x = (ax + curCol) * cblk.blockWidth - (cblk.tileWidth - trnwcbh) + cblk.originX;

                // Vertical coordinate of block in tile
                if (curRow == 0)
                    b.y = cblk.originY;
                else
                    b.y = (ay + curRow) * cblk.blockHeight - (cblk.tileHeight - trnhcbh) + cblk.originY;

                // Width of the block
                if (curCol < numBlocks.x - 1)
                    b.width = (ax + curCol + 1) * cblk.blockWidth - (cblk.tileWidth - trnwcbh) + cblk.originX - b.x;
                else
                    b.width = cblk.originX + cblk.regionWidth - b.x;

                // Height of the block
                if (curRow < numBlocks.y - 1)
                    b.height = (ay + curRow + 1) * cblk.blockHeight - (cblk.tileHeight - trnhcbh) + cblk.originY - b.y;
                else
                    b.height = cblk.originY + cblk.regionHeight - b.y;

                // Scale and fill remaining fields.
                b.scale = 1;

                // The block points into the whole component buffer through offset and stride
                // rather than holding its own array. getBlock makes the compact copy.
                b.offset = b.y * components[c].width + b.x;
                b.stride = components[c].width;
                b.setData(components[c].getData());

                return b;
            }
            // The current leaf is exhausted, so the next unsplit node is found and its counters
            // restart.
            currentBlocks[c] = findNextBlock(c);
            colIndex[c] = -1;
            rowIndex[c] = 0;
        } while (currentBlocks[c] != null);

        // All subbands have been done, clear the buffer.
        components[c] = null;
        // Null means every block of component c is done, and the buffer has been released. Another
        // call for the same c reloads and re-transforms the tile-component, starting again from
        // the root.
        return null;
    }

    /**
     * Finds the next unsplit node in the tile/component quad-tree, starting
     * from the current node of the given component.
     */
    private QuadTreeNode findNextBlock(int c) {

        QuadTreeNode node;
        // The walk starts moving forward, meaning deeper into the tree.
        int dir = 1;
        // Depth increase is FORWARD and depth decrease is BACKWARD
        final int FORWARD = 1;
        final int BACKWARD = 0;

        node = currentBlocks[c];
        // A null current node means this tile-component has just been loaded. An unsplit root is
        // the only leaf and is returned at once.
        if (node == null) { // First call for this tile-component, start with root node.

            node = getPrecinct(tileIndex, c);
            if (!node.split)
                return node;
        }

        while (node != null) {

            if (!node.split) { // Current node is unsplit, move on from its parent.

                // From an unsplit node, childIndex picks the next step. Index 0 climbs to the
                // parent and marks the move BACKWARD. Indexes 1, 2 and 3 move to the parent's
                // getChild, getDepth and getSibling respectively, going FORWARD.
                switch (node.childIndex) {

                    case 0:
                        node = (QuadTreeNode) node.getParent();
                        dir = BACKWARD;
                        break;

                    case 1:
                        node = (QuadTreeNode) node.getParent().getChild();
                        dir = FORWARD;
                        break;

                    case 2:
                        node = (QuadTreeNode) node.getParent().getDepth();
                        dir = FORWARD;
                        break;

                    case 3:
                        node = (QuadTreeNode) node.getParent().getSibling();
                        dir = FORWARD;
                        break;
                }

            } else if (node.split) { // Current node is split

                // A split node reached going forward is entered through its getNextSibling child.
                if (dir == FORWARD) { // Going forward in tree

                    node = (QuadTreeNode) node.getNextSibling();

                } else if (dir == BACKWARD) { // Going backward in tree previously split node, recheck this node

                    // A split node reached going backward has been finished, so it takes the same
                    // childIndex step as an unsplit node.
                    switch (node.childIndex) {

                        case 0:
                            node = (QuadTreeNode) node.getParent();
                            dir = BACKWARD;
                            break;

                        case 1:
                            node = (QuadTreeNode) node.getParent().getChild();
                            dir = FORWARD;
                            break;

                        case 2:
                            node = (QuadTreeNode) node.getParent().getDepth();
                            dir = FORWARD;
                            break;

                        case 3:
                            node = (QuadTreeNode) node.getParent().getSibling();
                            dir = FORWARD;
                            break;

                    } // End switch
                }
            } // End if node is split

            // The walk stops at the first unsplit node, or at null when the tree is exhausted.
            if ((node == null) || (!node.split))
                break;

        } // End while

        return node;
    }

    public int getFixedPoint(int c) {
        // Passed straight through to the upstream source.
        return imageSource.getFixedPoint(c);
    }

    @Override
    public int getTransform(int t, int c) {
        return filters.getTransformType(t, c);
    }

    @Override
    public int getMaxLevel(int t, int c) {
        return (Integer) decompLevels.getTileCompVal(t, c);
    }

    @Override
    public FilterBank[] getAnalysisBanks(int t, int c) {
        return filters.getAnalysisFilters(t, c);
    }

    @Override
    public int getCompShift(int t, int c) {
        // No component shift is applied.
        return 0;
    }

    @Override
    public FilterBank[] getSynthesisBanks(int t, int c) {
        return filters.getSynthesisFilters(t, c);
    }

    @Override
    public int getLayers(int t) {
        // Always reports 2, whatever the tile.
        return 2;
    }

    @Override
    public void setTile(int x, int y) {
        // Same reset as nextTile: the superclass moves first, then the per-component buffers and
        // nodes are cleared.
        super.setTile(x, y);
        if (components != null)
            for (int i = components.length - 1; i >= 0; i--) {

                components[i] = null;
                currentBlocks[i] = null;
            }
    }

    @Override
    public boolean isReversibleFor(int t, int c) {
        return filters.isReversible(t, c);
    }

    /**
     * Returns the root of the quad-tree structure for the given tile-component indexes.
     */
    public QuadTreeNode getPrecinct(int t, int c) {

        // Create it
        if (precinctCache[t][c] == null) {

            // The root is built from the current tile-component's size and origin, the maximum
            // level, and both filter bank sets. Block sizes are then set throughout the tree, and
            // later calls return the same cached root.
            precinctCache[t][c] = new QuadTreeNode(getTileCompWidth(tileIndex, c), getTileCompHeight(tileIndex, c), getCompULX(c), getCompULY(c), getMaxLevel(t, c), getSynthesisBanks(t, c), getAnalysisBanks(t, c));

            initBlockSizes(t, c, precinctCache[t][c]);
        }

        // Return it
        return precinctCache[t][c];
    }

    /**
     * Applies one node's filters in place to its region in the component buffer. The first pass
     * walks h columns (h is regionWidth), gathers w vertical samples at stride wt and applies the
     * tangent filter, splitting at limit*wt. The second pass walks w rows with stride 1 and
     * applies the position filter. Nodes with an empty region are left untouched.
     */
    private void synthesize(SampleRegion region, QuadTreeNode node, int c) {

        if (node.regionWidth == 0 || node.regionHeight == 0)
            return;

        int tx0 = node.originX;
        int ty0 = node.originY;
        int h;
        int w;
        int wt = getTileCompWidth(tileIndex, c);
        getTileCompHeight(tileIndex, c);

        h = node.regionWidth;
        w = node.regionHeight;

        if (reversible) {
            // The line buffer is sized to the longer side so both passes can reuse it.
            int[] line = new int[Math.max(h, w)];
            int[] data = ((IntComponentData) region).getIntData();
            int limit;
            int off;
            // An even tileHeight selects synthesizeLow with limit (w+1)/2, and an odd one selects
            // synthesizeHigh with limit w/2. For w=5 the limits are 3 and 2.
            if ((node.tileHeight) % 2 == 0) {

                limit = (w + 1) / 2;
                for (int v, k = 0; k < h; k++) {

                    off = ty0 * wt + tx0 + k;
                    for (v = 0; v < w; v++) {
                        line[v] = data[off + v * wt];
                    }
                    node.tangent.synthesizeLow(line, 0, w, 1, data, off, wt, data, off + limit * wt, wt);
                }
            } else {
                limit = w / 2;
                for (int k = 0; k < h; k++) {

                    off = ty0 * wt + tx0 + k;
                    for (int v = 0; v < w; v++) {
                        line[v] = data[off + v * wt];
                    }
                    node.tangent.synthesizeHigh(line, 0, w, 1, data, off, wt, data, off + limit * wt, wt);
                }

            }

            // The same parity rule is applied on tileWidth for the horizontal pass; h=5 gives
            // limit 3 when even and 2 when odd.
            if ((node.tileWidth) % 2 == 0) {

                limit = (h + 1) / 2;
                for (int k = 0; k < w; k++) {

                    off = (ty0 + k) * wt + tx0;
                    for (int v = 0; v < h; v++) {

                        line[v] = data[off + v];
                    }
                    node.position.synthesizeLow(line, 0, h, 1, data, off, 1, data, off + limit, 1);
                }
            } else {
                limit = h / 2;
                for (int k = 0; k < w; k++) {

                    off = (ty0 + k) * wt + tx0;
                    for (int v = 0; v < h; v++) {

                        line[v] = data[off + v];
                    }
                    node.position.synthesizeHigh(line, 0, h, 1, data, off, 1, data, off + limit, 1);
                }
            }
        } else {
            // The float path repeats the integer path step for step on float data.
            float[] line = new float[Math.max(h, w)];
            float[] data = ((FloatComponentData) region).getFloatData();

            int limit;
            int off;
            if ((node.tileHeight) % 2 == 0) {

                limit = (w + 1) / 2;
                for (int k = 0; k < h; k++) {

                    off = ty0 * wt + tx0 + k;
                    for (int v = 0; v < w; v++) {
                        line[v] = data[off + v * wt];
                    }
                    node.tangent.synthesizeLow(line, 0, w, 1, data, off, wt, data, off + limit * wt, wt);
                }
            } else {
                limit = w / 2;
                for (int k = 0; k < h; k++) {

                    off = ty0 * wt + tx0 + k;
                    for (int v = 0; v < w; v++) {
                        line[v] = data[off + v * wt];
                    }
                    node.tangent.synthesizeHigh(line, 0, w, 1, data, off, wt, data, off + limit * wt, wt);
                }

            }

            if ((node.tileWidth) % 2 == 0) {

                limit = (h + 1) / 2;
                for (int k = 0; k < w; k++) {

                    off = (ty0 + k) * wt + tx0;
                    for (int v = 0; v < h; v++) {

                        line[v] = data[off + v];
                    }
                    node.position.synthesizeLow(line, 0, h, 1, data, off, 1, data, off + limit, 1);
                }
            } else {
                limit = h / 2;
                for (int k = 0; k < w; k++) {

                    off = (ty0 + k) * wt + tx0;
                    for (int v = 0; v < h; v++) {

                        line[v] = data[off + v];
                    }
                    node.position.synthesizeHigh(line, 0, h, 1, data, off, 1, data, off + limit, 1);
                }
            }
        }
    }


    /**
     * Works in pre-order: each split node is transformed before its four children are visited, in
     * the order nextSibling, sibling, depth, child. Unsplit nodes return at once, so leaves are
     * never transformed.
     */
    private void synthesizeTree(SampleRegion region, QuadTreeNode nd, int c) {

        if (!nd.split)
            return;

        synthesize(region, nd, c);

        synthesizeTree(region, (QuadTreeNode) nd.getNextSibling(), c);
        synthesizeTree(region, (QuadTreeNode) nd.getSibling(), c);
        synthesizeTree(region, (QuadTreeNode) nd.getDepth(), c);
        synthesizeTree(region, (QuadTreeNode) nd.getChild(), c);

    }

    private void initBlockSizes(int t, int c, TreeCell nd) {

        // Gives the nominal code-block width and height for this tile-component.
        int ow = codeBlockSize.getWidth((byte) 3, t, c);
        int oh = codeBlockSize.getHeight((byte) 3, t, c);

        if (!nd.split) {

            int pw = precincts.getPrecinctWidth(t, c, nd.level);
            int ph = precincts.getPrecinctHeight(t, c, nd.level);
            int wE;
            int hE;

            // 65535 in both directions means no precinct limit.
            if (pw == 65535 && ph == 65535) {

                // Without a precinct limit, leaves use the nominal size unchanged.
                nd.blockWidth = ow;
                nd.blockHeight = oh;

            } else {

                // Sizes are compared as powers of two through their log2 exponents.
                int pwE = jj2000.j2k.util.MathUtil.log2(pw);
                int phE = jj2000.j2k.util.MathUtil.log2(ph);
                wE = jj2000.j2k.util.MathUtil.log2(ow);
                hE = jj2000.j2k.util.MathUtil.log2(oh);

                // Level 0 caps the block at the precinct size and deeper levels cap it at half.
                // With ow=64 and pw=32, level 0 gives 32 and level 1 gives 16.
                switch (nd.level) {

                    case 0:
                        // Level 0: limited by the precinct size
                        nd.blockWidth = (wE < pwE) ? 1 << wE : 1 << pwE;
                        nd.blockHeight = (hE < phE) ? 1 << hE : 1 << phE;
                        break;
                    default:
                        // Other levels: limited by half the precinct size
                        nd.blockWidth = (wE < pwE - 1) ? 1 << wE : 1 << (pwE - 1);
                        nd.blockHeight = (hE < phE - 1) ? 1 << hE : 1 << (phE - 1);
                        break;
                }
            }


            // The Point is allocated once and reused if the tree is initialized again.
            if (nd.numBlocks == null) {
                nd.numBlocks = new Point();
            }

            // An empty region gets zero blocks, which nextBlock then skips.
            if (nd.regionWidth == 0 || nd.regionHeight == 0) {

                nd.numBlocks.x = nd.numBlocks.y = 0;
                return;
            }

            // The offsets follow the same splitType rules as nextBlock, so both compute the same
            // grid.
            int trnwcbh = offsetX;
            int trnhcbh = offsetY;

            switch (nd.splitType) {

                default: // Should never be here
                    throw new Error(ErrorMessages.decode(""));

                case 1:
                    trnwcbh = 0;
                    break;

                case 2:
                    trnhcbh = 0;
                    break;

                case 3:
                    trnwcbh = 0;
                    trnhcbh = 0;
                    break;

                case 0:
                    break;

            }

            // Check a precondition
            if (nd.tileWidth - trnwcbh < 0 || nd.tileHeight - trnhcbh < 0) {

                throw new IllegalArgumentException(ErrorStore.getMessage(""));
            }

            // Update number of blocks in x and y. Must have integer coordinates.
            nd.numBlocks.x = ((nd.tileWidth - trnwcbh + nd.blockWidth) + nd.regionWidth - 1) / nd.blockWidth - ((nd.tileWidth - trnwcbh + nd.blockWidth) / nd.blockWidth - 1);
            // Block counts are the partition cells the region overlaps. With tileWidth 10, offset
            // 0, blockWidth 4 and regionWidth 7, x = (14+6)/4 - (14/4-1) = 5-2 = 3, which gives
            // widths 2, 4 and 1.
            nd.numBlocks.y = ((nd.tileHeight - trnhcbh + nd.blockHeight) + nd.regionHeight - 1) / nd.blockHeight - ((nd.tileHeight - trnhcbh + nd.blockHeight) / nd.blockHeight - 1);

        } else {

            // Split nodes only recurse, so sizes and counts are set on leaves alone.
            initBlockSizes(t, c, nd.getChild());
            initBlockSizes(t, c, nd.getDepth());
            initBlockSizes(t, c, nd.getSibling());
            initBlockSizes(t, c, nd.getNextSibling());
        }
    }

    public DataBlock2 getBlock(int c, DataBlock2 b) {
        reversible = this.filters.getTransformType(tileIndex, c) == 3;

        // The caller's array is captured before nextBlock points b at the component buffer, so it
        // can be reused as the destination.
        Object data = null;
        if (b != null) {
            data = b.getData();
        }
        b = nextBlock(c, b);
        // Copy the block into a compact buffer of its own size.
        if (b == null) {
            return null;
        }
        if (reversible) {
            int[] idata = (int[]) data;
            // The caller's array must match the current transform type, or the cast throws. It is
            // reused only if it holds at least width*height samples, and otherwise a new one is
            // allocated.
            if (idata == null || idata.length < b.width * b.height)
                data = new int[b.width * b.height];
        } else {
            float data2[] = (float[]) data;
            if (data2 == null || data2.length < b.width * b.height) {
                data = new float[b.width * b.height];
            }
        }
        Object srcdata = b.getData();
        // Rows are copied from last to first, from stride-spaced source rows into packed rows.
        // With width 3, height 2, stride 10 and offset 5, source 15 goes to index 3, then source 5
        // goes to index 0.
        int k = b.width * (b.height - 1), m = b.offset + (b.height - 1) * b.stride;
        int width = b.width;
        // Scan each line, starting from the end.
        while (k >= 0) {
            System.arraycopy(srcdata, m, data, k, width);
            k -= width;
            m -= b.stride;
        }
        // From here on the block owns a packed array with offset 0 and stride equal to its width.
        b.setData(data);
        b.offset = 0;
        b.stride = width;

        return b;
    }


}
