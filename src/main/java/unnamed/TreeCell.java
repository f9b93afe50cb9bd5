package unnamed;

import java.awt.Point;

/**
 * A node of a subband tree of the wavelet decomposition. Splitting a node
 * gives it four children: the LL (child), HL (depth), LH (sibling) and HH
 * (nextSibling) subbands, whose positions and sizes follow from the parent's.
 */
public abstract class TreeCell {

  /** Orientations of a subband. */
  public static final int ORIENT_LL = 0;
  public static final int ORIENT_HL = 1;
  public static final int ORIENT_LH = 2;
  public static final int ORIENT_HH = 3;

  /** Whether this node has been split into four children. */
  public boolean split;

  /** Orientation of this subband (ORIENT_*). */
  public int orientation;

  /** Orientation of the top-level subband this one descends from. */
  public int splitType;

  /** Decomposition level: 0 for the full band. */
  public int level;

  /** Resolution level this subband belongs to. */
  public int resolution;

  /** Index of the subband among those of its level. */
  public int childIndex;

  /** Position of the subband in the transformed tile. */
  public int originX;
  public int originY;

  /** Position of the subband on the canvas of its level. */
  public int tileWidth;
  public int tileHeight;

  /** Size of the subband. */
  public int regionWidth;
  public int regionHeight;

  /** Nominal code-block size in this subband. */
  public int blockWidth;
  public int blockHeight;

  /** Number of code-blocks across and down. */
  public Point numBlocks;

  public TreeCell() {
  }

  /**
   * Creates the tree of a tile-component of size w x h at canvas position
   * (ulcx, ulcy), split lvls times on its LL band with the filters of each level
   * (the last filter serves the levels beyond the arrays).
   */
  public TreeCell(int w, int h, int ulcx, int ulcy, int lvls,
                  Region[] hfilters, Region[] vfilters) {
    this.regionWidth = w;
    this.regionHeight = h;
    this.tileWidth = ulcx;
    this.tileHeight = ulcy;
    // The root holds the full number of levels. Each LL split lowers it by one, so the last LL
    // band ends at resolution 0.
    this.resolution = lvls;
    TreeCell cur = this;
    // Only the LL child is split again, and lvls 0 leaves the root unsplit. Levels past a filter
    // array reuse its last entry, so the arrays must be non-empty once lvls > 0.
    for (int i = 0; i < lvls; i++) {
      int hi = cur.level < hfilters.length ? cur.level : hfilters.length - 1;
      int vi = cur.level < vfilters.length ? cur.level : vfilters.length - 1;
      cur = cur.attach(hfilters[hi], vfilters[vi]);
    }
  }

  /** Splits this node with the given filters and returns its LL child. */
  public abstract TreeCell attach(Region hfilter, Region vfilter);

  public abstract TreeCell getChild();

  public abstract TreeCell getDepth();

  public abstract TreeCell getSibling();

  public abstract TreeCell getNextSibling();

  /** Sets the geometry of the four children of a node just split. */
  protected void afterSplit() {
    // All four children must exist already; this only fills in their geometry.
    TreeCell ll = getChild();
    TreeCell hl = getDepth();
    TreeCell lh = getSibling();
    TreeCell hh = getNextSibling();

    // LL is set first because HL and LH copy from it, and HH copies from HL and LH.
    ll.level = level + 1;
    // Low bands halve canvas coordinates rounding up, high bands rounding down (non-negative
    // values). For x0=3 and width 10, LL starts at 2 with width 14/2-2=5, and HL starts at 1 with
    // width 13/2-1=5, together 10.
    ll.tileWidth = (tileWidth + 1) >> 1;
    ll.tileHeight = (tileHeight + 1) >> 1;
    ll.originX = originX;
    ll.originY = originY;
    ll.regionWidth = (tileWidth + regionWidth + 1) / 2 - ll.tileWidth;
    ll.regionHeight = (tileHeight + regionHeight + 1) / 2 - ll.tileHeight;
    ll.orientation = ORIENT_LL;
    ll.splitType = splitType;
    // Indices form a base-4 path: parent index 1 gives 4, 5, 6 and 7 for LL, HL, LH and HH.
    ll.childIndex = childIndex << 2;
    ll.resolution = resolution - 1;

    hl.level = level + 1;
    hl.tileWidth = tileWidth >> 1;
    hl.tileHeight = ll.tileHeight;
    // HL sits right of LL in the transformed tile, LH below it, HH diagonally.
    hl.originX = originX + ll.regionWidth;
    hl.originY = originY;
    hl.regionWidth = (tileWidth + regionWidth) / 2 - hl.tileWidth;
    hl.regionHeight = ll.regionHeight;
    hl.orientation = ORIENT_HL;
    // Only a split of an LL band sets a new top-level orientation; deeper down it is inherited.
    hl.splitType = splitType == ORIENT_LL ? ORIENT_HL : splitType;
    hl.childIndex = (childIndex << 2) + 1;
    // Only the LL band drops a resolution level; the high bands keep the parent's.
    hl.resolution = resolution;

    lh.level = level + 1;
    lh.tileWidth = ll.tileWidth;
    lh.tileHeight = tileHeight >> 1;
    lh.originX = originX;
    lh.originY = originY + ll.regionHeight;
    lh.regionWidth = ll.regionWidth;
    lh.regionHeight = (tileHeight + regionHeight) / 2 - lh.tileHeight;
    lh.orientation = ORIENT_LH;
    lh.splitType = splitType == ORIENT_LL ? ORIENT_LH : splitType;
    lh.childIndex = (childIndex << 2) + 2;
    lh.resolution = resolution;

    hh.level = level + 1;
    hh.tileWidth = hl.tileWidth;
    hh.tileHeight = lh.tileHeight;
    hh.originX = hl.originX;
    hh.originY = lh.originY;
    hh.regionWidth = hl.regionWidth;
    hh.regionHeight = lh.regionHeight;
    hh.orientation = ORIENT_HH;
    hh.splitType = splitType == ORIENT_LL ? ORIENT_HH : splitType;
    hh.childIndex = (childIndex << 2) + 3;
    hh.resolution = resolution;
  }
}
