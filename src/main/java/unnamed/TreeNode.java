package unnamed;

public abstract class TreeNode {
    public int x, y, width, height;
    public TreeNode bottomLeft, split, topRight, bottomRight;
    public boolean internal;
    // the component (tile) that a region of interest belongs to
    public int tileIndex;
    // decomposition level (0 for the full band), orientation (0 LL, 1 HL, 2 LH, 3 HH) and resolution level
    public int level, orientation, resolution;
    // position of the band on the canvas of its level
    public int originX, originY;
    // nominal code-block size and the number of code-blocks across and down
    public int blockWidth, blockHeight;
    public java.awt.Point blockCount;

    public TreeNode findLeaf(int x, int y) {

        if (x < this.x || y < this.y || x >= this.x + width || y >= this.y + height) throw new IllegalArgumentException();
        TreeNode here = this;
        // descend through the quadrants around each internal node's split node
        while (here.internal)
            if (x < here.split.x)
                if (y < here.split.y) here = here.bottomLeft;
                else here = here.topRight;
            else if (y < here.split.y) here = here.bottomRight;
            else here = here.split;
        return here;
    }

    public TreeNode() {
    }

    /**
     * Builds the band tree of a w x h tile-component at canvas position (originX, originY), splitting the
     * LL band once for each of the levels with the filters of that resolution level (the last ones beyond the arrays).
     */
    public TreeNode(int w, int h, int originX, int originY, int levels, StateCodes[] hFilters, StateCodes[] vFilters) {
        this.width = w;
        this.height = h;
        this.originX = originX;
        this.originY = originY;
        this.resolution = levels;
        TreeNode cur = this;
        for (int i = 0; i < levels; i++) {
            int hi = cur.resolution <= hFilters.length ? cur.resolution - 1 : hFilters.length - 1;
            int vi = cur.resolution <= vFilters.length ? cur.resolution - 1 : vFilters.length - 1;
            cur = cur.subdivide(hFilters[hi], vFilters[vi]);
        }
    }

    /** Splits this band with the two filters and returns its LL child; a node that holds no filters stays whole. */
    public TreeNode subdivide(StateCodes hFilter, StateCodes vFilter) {
        return this;
    }

    // the children in the order LL, HL, LH, HH: the quadrants that findLeaf walks
    public TreeNode getFirstChild() {
        return bottomLeft;
    }

    public TreeNode getSecondChild() {
        return bottomRight;
    }

    public TreeNode getThirdChild() {
        return topRight;
    }

    public TreeNode getFourthChild() {
        return split;
    }

    /** Sets the place and size of the four children (LL, HL, LH, HH) of a band just split. */
    protected void restructureChildren() {
        TreeNode ll = getFirstChild();
        TreeNode hl = getSecondChild();
        TreeNode lh = getThirdChild();
        TreeNode hh = getFourthChild();

        ll.level = level + 1;
        ll.originX = (originX + 1) >> 1;
        ll.originY = (originY + 1) >> 1;
        ll.x = x;
        ll.y = y;
        ll.width = (originX + width + 1) / 2 - ll.originX;
        ll.height = (originY + height + 1) / 2 - ll.originY;
        ll.orientation = 0;
        ll.resolution = orientation == 0 ? resolution - 1 : resolution;

        hl.level = ll.level;
        hl.originX = originX >> 1;
        hl.originY = ll.originY;
        hl.x = x + ll.width;
        hl.y = y;
        hl.width = (originX + width) / 2 - hl.originX;
        hl.height = ll.height;
        hl.orientation = 1;
        hl.resolution = resolution;

        lh.level = ll.level;
        lh.originX = ll.originX;
        lh.originY = originY >> 1;
        lh.x = x;
        lh.y = y + ll.height;
        lh.width = ll.width;
        lh.height = (originY + height) / 2 - lh.originY;
        lh.orientation = 2;
        lh.resolution = resolution;

        hh.level = ll.level;
        hh.originX = hl.originX;
        hh.originY = lh.originY;
        hh.x = hl.x;
        hh.y = lh.y;
        hh.width = hl.width;
        hh.height = lh.height;
        hh.orientation = 3;
        hh.resolution = resolution;

        // the quadrants that findLeaf descends through
        bottomLeft = ll;
        bottomRight = hl;
        topRight = lh;
        split = hh;
    }

    public TreeNode(int x, int y, int wid, int hei) {
        this.x = x;
        this.y = y;
        this.width = wid;
        this.height = hei;
    }
}
