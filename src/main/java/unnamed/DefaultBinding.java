package unnamed;

/**
 * The full inverse wavelet transform: each tile-component is rebuilt whole
 * from the code-blocks of its subbands, then synthesised level by level from
 * the lowest resolution up, and kept until the tile changes.
 */
public class DefaultBinding extends AbstractBinding {

    /** The code-blocks, dequantized, and the subband trees. */
    private final Scope scope;

    /** The rebuilt tile-components of the current tile, null until asked for. */
    private SampleRegion[] rebuilt;

    public DefaultBinding(Scope scope, Descriptor descriptor) {
        super(scope, descriptor);
        this.scope = scope;
        // One cached tile-component per channel, emptied whenever the tile changes.
        rebuilt = new SampleRegion[scope.channelCount()];
    }

    public int getNomRangeBits(int component) {
        return scope.rowsFor(component);
    }

    public int getFixedPoint(int component) {
        return scope.colsFor(component);
    }

    /** Data type of a tile-component: that of its filters, int where it has none. */
    private static int typeOf(QuadTreeNode3 root) {
        // A tile-component without filters is kept as int data.
        return root.getMinPoint() == null ? SampleRegion.TYPE_INT : root.getMinPoint().getMode();
    }

    private static SampleRegion newRegion(int type) {
        return type == SampleRegion.TYPE_FLOAT ? new FloatComponentData() : new IntComponentData();
    }

    /**
     * Points the region at the samples of the rebuilt tile-component: no copy,
     * the region shares its array. A region of another data type is replaced.
     */
    public SampleRegion getInternCompData(SampleRegion region, int component) {
        int t = getTileIdx();
        QuadTreeNode3 root = scope.getNode(t, component);
        int type = typeOf(root);

        // Rebuilt only on the first request for this tile; later calls reuse it.
        if (rebuilt[component] == null) {
            int w = getTileCompWidth(t, component);
            int h = getTileCompHeight(t, component);
            rebuilt[component] = type == SampleRegion.TYPE_FLOAT
                ? new FloatComponentData(0, 0, w, h) : new IntComponentData(0, 0, w, h);
            rebuildTree(rebuilt[component], root, component, root.resolution);
        }

        // A region of another data type is swapped for a new one with the same bounds, so callers
        // must use the returned region.
        if (region.getDataType() != type) {
            SampleRegion r = newRegion(type);
            r.x = region.x;
            r.y = region.y;
            r.width = region.width;
            r.height = region.height;
            region = r;
        }
        SampleRegion img = rebuilt[component];
        // The region shares the cached array; writing to it changes what later calls for this tile
        // see.
        region.setData(img.getData());
        // Example: with a rebuilt width of 64 and a region at x 8, y 2, the offset is 64 * 2 + 8 =
        // 136.
        region.offset = img.width * region.y + region.x;
        region.scanWidth = img.width;
        region.progressive = false;
        return region;
    }

    /** Copies the samples of the rebuilt tile-component into the region's own array. */
    public SampleRegion getCompData(SampleRegion region, int component) {
        // Kept before getInternCompData points the region at the shared array.
        Object own = region.getData();
        region = getInternCompData(region, component);
        int n = region.width * region.height;
        Object src = region.getData();
        if (region.getDataType() == SampleRegion.TYPE_FLOAT) {
            // The region's own array is reused only when it has the right type and at least width
            // * height entries.
            if (!(own instanceof float[]) || ((float[]) own).length < n) {
                own = new float[n];
            }
        } else if (!(own instanceof int[]) || ((int[]) own).length < n) {
            own = new int[n];
        }
        // Copied row by row: source rows lie scanWidth apart, destination rows width apart.
        for (int i = region.height - 1; i >= 0; i--) {
            System.arraycopy(src, region.offset + i * region.scanWidth, own, i * region.width, region.width);
        }
        region.setData(own);
        region.offset = 0;
        region.scanWidth = region.width;
        return region;
    }

    /**
     * Rebuilds the band of this node in img: a leaf from its code-blocks, a
     * node from its four children, synthesised, as far as the resolution put
     * out needs.
     */
    private void rebuildTree(SampleRegion img, QuadTreeNode3 node, int c, int levels) {
        if (!node.internal) {
            // An empty band has no code-blocks to copy.
            if (node.width == 0 || node.height == 0) {
                return;
            }
            SampleRegion block = newRegion(img.getDataType());
            Object dst = img.getData();
            for (int m = 0; m < node.blockCount.y; m++) {
                for (int n = 0; n < node.blockCount.x; n++) {
                    block = scope.inverseTransform(c, m, n, node, block);
                    Object src = block.getData();
                    for (int i = block.height - 1; i >= 0; i--) {
                        // Block coordinates are positions in img, so each block row lands at
                        // (block.y + i) * img.width + block.x.
                        System.arraycopy(src, block.offset + i * block.scanWidth,
                                         dst, (block.y + i) * img.width + block.x, block.width);
                    }
                }
            }
            return;
        }
        // The first child is always rebuilt; the other three and the synthesis only while this
        // condition holds.
        rebuildTree(img, (QuadTreeNode3) node.getFirstChild(), c, levels);
        if (node.resolution <= level - maxLevel + levels) {
            rebuildTree(img, (QuadTreeNode3) node.getSecondChild(), c, levels);
            rebuildTree(img, (QuadTreeNode3) node.getThirdChild(), c, levels);
            rebuildTree(img, (QuadTreeNode3) node.getFourthChild(), c, levels);
            // Synthesis runs only after all four child bands are in place.
            synthesize(img, node);
        }
    }

    /**
     * One level of 2D synthesis of the band of this node in img: the rows
     * (low half then high half of each) with the horizontal filter, then the
     * columns with the vertical one. A band that starts at an odd canvas
     * position starts with a high-pass sample.
     */
    private void synthesize(SampleRegion img, QuadTreeNode3 node) {
        int w = node.width;
        int h = node.height;
        if (w == 0 || h == 0) {
            return;
        }
        Object data = img.getData();
        boolean floats = img.getDataType() == SampleRegion.TYPE_FLOAT;
        // One buffer, as long as the longer side, serves both passes.
        int len = w >= h ? w : h;
        Object buf = floats ? (Object) new float[len] : (Object) new int[len];
        // Index in img of the band's top-left sample.
        int start = (node.y - img.y) * img.width + node.x - img.x;

        // rows
        int offset = start;
        for (int i = 0; i < h; i++, offset += img.width) {
            // The row is copied out first because the synthesis writes its output back over the
            // same row in data.
            System.arraycopy(data, offset, buf, 0, w);
            // Even origin: low half (w + 1) / 2 samples, then high w / 2; odd origin the other way
            // round. For w 5 that is 3 and 2, or 2 and 3.
            if (node.originX % 2 == 0) {
                node.minPoint.applyRecord(buf, 0, (w + 1) / 2, 1, buf, (w + 1) / 2, w / 2, 1, data, offset, 1);
            } else {
                node.minPoint.writeRecord(buf, 0, w / 2, 1, buf, w / 2, (w + 1) / 2, 1, data, offset, 1);
            }
        }

        // columns
        offset = start;
        for (int j = 0; j < w; j++, offset++) {
            // The column is gathered into buf with a stride of img.width.
            for (int i = h - 1, k = offset + i * img.width; i >= 0; i--, k -= img.width) {
                if (floats) {
                    ((float[]) buf)[i] = ((float[]) data)[k];
                } else {
                    ((int[]) buf)[i] = ((int[]) data)[k];
                }
            }
            if (node.originY % 2 == 0) {
                node.maxPoint.applyRecord(buf, 0, (h + 1) / 2, 1, buf, (h + 1) / 2, h / 2, 1, data, offset, img.width);
            } else {
                node.maxPoint.writeRecord(buf, 0, h / 2, 1, buf, h / 2, (h + 1) / 2, 1, data, offset, img.width);
            }
        }
    }

    public void setTile(int x, int y) {
        super.setTile(x, y);
        // A new tile drops every cached tile-component.
        rebuilt = new SampleRegion[rebuilt.length];
    }

    public void nextTile() {
        super.nextTile();
        rebuilt = new SampleRegion[rebuilt.length];
    }
}
