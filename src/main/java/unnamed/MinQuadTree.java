/*
 * Keeps a grid of leaf values with pyramid levels above it, each node holding the minimum of the
 * up to four nodes beneath it, plus a per-node coded state recording how far each value has been
 * signalled. Construction sizes the levels, loadLeaves or setLeaves fill the leaves and rebuild
 * the minimums, and scanWithCallback walks from the root to one leaf writing bits and advancing
 * states. saveState and restoreState copy both arrays so a run of scans can be undone.
 */
package unnamed;

import jj2000.j2k.util.ArrayUtil;

// Tree of minimums over a width x height grid, with a coded state kept per node.
public class MinQuadTree{ 
   
  
  public int width;
  
 
  public int height;
  
  
  public int levels;
  
  
  public int[][] values;
  
  
  /**
   * Coded state per node, zero at start; the root's state is the lower bound that setLeaves and
   * setValueAt check against.
   */
  public int[][] nodes;
  
 
  public int[][] savedValues;
  
 
  public int[][] savedNodes;
  
 
  /**
   * Set by saveState and cleared by loadLeaves or reset; restoreState leaves it set, so one
   * snapshot can be restored repeatedly.
   */
  public boolean hasSnapshot;
  
 
  public final int getWidth() {
    return width;
  }
  
  
  public void setLeaves(int[] leaves) {
    int minMinimum;

    if (levels == 0)
      throw new IllegalArgumentException();

    minMinimum = nodes[levels - 1][0];
    for (int i = width * height - 1; i >= 0; i--) {
      // A leaf whose old or new value is below the root's coded state must keep its value or the
      // call throws; leaves at higher indices copied before the throw stay changed.
      if (values[0][i] < minMinimum || leaves[i] < minMinimum) {
        if (values[0][i] != leaves[i])
          throw new IllegalArgumentException();
      }

      values[0][i] = leaves[i];
    }

    buildMinTree();
  }

  public
  void setValueAt(int y, final int x, final int v) {
    if(levels == 0 || x < 0 || x >= width || v < nodes[levels-1][0] || values[0][y*width+x] < nodes[levels-1][0])
      throw new IllegalArgumentException();

    values[0][y*width+x] = v;
    final int v2 = values[0][y*width+x];
    for(int l=1; l<levels; l++) {
      y >>= 1;
      // Level l is ceil(width / 2^l) wide, so with width 5 a row holds 3 nodes at level 1 and 2 at
      // level 2.
      int i = y*(width+(1<<l)-1>>l) + (x >> l);
      // Propagation stops at the first ancestor already at or below the new value; ancestors are
      // never raised here.
      if(v2 < values[l][i]){
        values[l][i] = v2;
      } else {
        break;
      }
    }
  }

  public void saveState() {
    int i;

    // Buffers are allocated once, on the first call, sized from the current levels, and reused by
    // later saves.
    if (savedValues == null) {
      savedValues = new int[levels][];
      savedNodes = new int[levels][];
      for (i = levels - 1; i >= 0; i--) {
        savedValues[i] = new int[values[i].length];
        savedNodes[i] = new int[values[i].length];
      }
    }

    for (i = values.length - 1; i >= 0; i--) {
      System.arraycopy(values[i], 0, savedValues[i], 0, values[i].length);
      System.arraycopy(nodes[i], 0, savedNodes[i], 0, nodes[i].length);
    }

    hasSnapshot = true;
  }

  public void restoreState() {
    int i;

    if (!hasSnapshot)
      throw new IllegalArgumentException();

    for (i = levels - 1; i >= 0; i--) {
      System.arraycopy(savedValues[i], 0, values[i], 0, values[i].length);
      System.arraycopy(savedNodes[i], 0, nodes[i], 0, nodes[i].length);
    }
  }
  
  
  public final int getHeight() {
    return height;
  }
  
  
  // Each level halves both sizes (rounding up) until a single root node remains.
  private
  void init(final int w, final int h) {
    // For 5 x 3 the levels are 5x3, 3x2, 2x1 and 1x1, so levels is 4 with arrays of 15, 6, 2 and 1
    // entries; a zero width or height gives no levels.
    int ww = w, hh = h;
    width = w;
    height = h;
    if(w != 0 && h != 0){
      levels = 1;
      while(hh!=1 || ww!=1) {
        ww = (ww+1)>>1;
        hh = (hh+1)>>1;
        levels++;
      }
    } else {
      levels = 0;
    }
    values = new int[levels][];
    nodes = new int[levels][];
    ww = width;
    hh = height;
    for(int i=0; i<levels; i++) {
      values[i] = new int[ww*hh];
      nodes[i] = new int[ww*hh];
      ww = (ww+1)>>1;
      hh = (hh+1)>>1;
    }
  }

  public void loadLeaves(int[] leaves) {
    for (int i = width * height - 1; i >= 0; i--) {
      values[0][i] = leaves[i];
    }

    buildMinTree();

    // States are cleared after the minimums are rebuilt, so the new leaves start unsignalled.
    for (int i = levels - 1; i >= 0; i--) {
      ArrayUtil.intArraySet(nodes[i], 0);
    }

    hasSnapshot = false;
  }

  // Walks from the root down to the leaf at (y, x), writing a 0 bit while the node value lies
  // above the coded state and a 1 bit once it is reached, up to the threshold t.
  public
  void scanWithCallback(int y, final int x, final int t, final BitWriter3 b3){
    if(!(y < height && x < width && t >= 0))
      throw new IllegalArgumentException();

    int m, l = levels-1;
    // m carries the parent's lower bound, the smaller of its state and value, so a child's state
    // never starts below what its parent has already signalled.
    m = nodes[l][0];
    do {
      int i = (y>>l)*(width+(1<<l)-1>>l) + (x >> l);
      int n = nodes[l][i];
      if(n < m) n = m;
      // For a value of 2 with n at 0 and t at 4 the loop writes 0, 0, 1, then finds the value
      // below n = 3 and jumps n to 4.
      while(t > n) {
        if(values[l][i] > n){
          b3.writeBit(0);
          n++;
        } else if(values[l][i] == n){
          b3.writeBit(1);
          n++;
        } else {
          n = t;
          break;
        }
      }
      nodes[l][i] = n;
      m = (n < values[l][i]) ? n : values[l][i];
    } while (l-- != 0);
  }

  public MinQuadTree(int h, int w) {
    if(w < 0 || h < 0)
      throw new IllegalArgumentException();

    init(w, h);
    for (int i = values.length - 1; i >= 0; i--) {
      // Values start at the largest int so unloaded nodes never undercut a real minimum; states
      // keep the zero that new Java arrays hold.
      ArrayUtil.intArraySet(values[i], Integer.MAX_VALUE);
    }
  }

  public
  void reset() {
    for (int i = levels - 1; i >= 0; i--) {
      ArrayUtil.intArraySet(values[i], Integer.MAX_VALUE);
      ArrayUtil.intArraySet(nodes[i], 0);
    }
    hasSnapshot = false;
  }


  public MinQuadTree(int h, int w, int[] leaves) {
    int i;

    if (w < 0 || h < 0 || leaves.length < w * h)
      throw new IllegalArgumentException();

    init(w, h);

    for (i = w * h - 1; i >= 0; i--) {
      values[0][i] = leaves[i];
    }

    buildMinTree();
  }

  // Fills every upper level with the minimum of the 2x2 block below it.
  private void buildMinTree() {
    for (int l = 0; l < levels - 1; l++) {
      int ww = width + (1 << l) - 1 >> l;
      int hh = height + (1 << l) - 1 >> l;
      // Starts at the last even row and column and steps by two, so each step covers a full 2x2
      // block; odd trailing columns and rows follow.
      for (int y = (hh>>1<<1) - 2;  y >= 0; y -= 2){
        for (int x = (ww>>1<<1) - 2;  x >= 0; x -= 2){
          int t1, t2;
          int i = y*ww+x;
          t1 = values[l][i]<values[l][i+1] ? values[l][i] : values[l][i+1];
          t2 = values[l][i+ww]<values[l][i+ww+1] ? values[l][i+ww] : values[l][i+ww+1];
          values[l+1][(y>>1)*(ww+1>>1)+(x>>1)] = t1<t2 ? t1 : t2;
        }
        // With an odd width the last column pairs only vertically; with width 3, column 2 of rows
        // y and y+1 feeds parent column 1.
        if (ww % 2 != 0) {
          int x = ww>>1<<1;
          int i = y*ww+x;
          values[l+1][(y>>1)*(ww+1>>1)+(x>>1)] = values[l][i]<values[l][i+ww] ? values[l][i] : values[l][i+ww];
        }
      }

      if (hh % 2 != 0) {
        int y = hh>>1<<1;
        for (int x = (ww>>1<<1) - 2;  x >= 0; x -= 2){
          int i = (y)*ww+x;
          values[l+1][(y>>1)*(ww+1>>1)+(x>>1)] = values[l][i]<values[l][i+1] ? values[l][i] : values[l][i+1];
        }

        if (ww % 2 != 0) {
          int x = ww>>1<<1;
          // With both sizes odd the bottom-right cell has no neighbours and is copied up
          // unchanged.
          values[l+1][(y>>1)*(ww+1>>1)+(x>>1)] = values[l][(y)*ww+x];
        }
      }
    }
  }
}
