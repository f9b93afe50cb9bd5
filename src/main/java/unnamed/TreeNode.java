package unnamed;

public abstract class TreeNode {
    public int x, y, width, height;
    public TreeNode bottomLeft, split, topRight, bottomRight;
    public boolean internal;
    // the component (tile) that a region of interest belongs to
    public int tileIndex;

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

    public TreeNode(int x, int y, int wid, int hei) {
        this.x = x;
        this.y = y;
        this.width = wid;
        this.height = hei;
    }
}
