package unnamed;

/**
 * The precinct partition of each tile-component. A value holds the precinct
 * widths and heights ({widths, heights}) from the highest resolution level
 * down; levels beyond the last given size use that last size. 65535 in both
 * directions means no partition.
 */
public class PrecinctPartition extends jj2000.j2k.nUl {

  /** Size that stands for "no precinct partition". */
  private static final int NO_PARTITION = 65535;

  /** The decomposition levels of each tile-component. */
  private jj2000.j2k.IntegerSpec decompLevels;

  public PrecinctPartition(int nt, int nc, byte type,
                           jj2000.j2k.IntegerSpec decompLevels) {
    super(nt, nc, type);
    this.decompLevels = decompLevels;
    // The default for every tile-component is one size of 65535 in each direction, meaning no
    // partition at any level.
    K_6(new int[][] { { NO_PARTITION }, { NO_PARTITION } });
  }

  /** Returns the precinct width of resolution level rl of tile t, component c. */
  public int getPrecinctWidth(int t, int c, int rl) {
    return sizeAt(t, c, rl, 0);
  }

  /** Returns the precinct height of resolution level rl of tile t, component c. */
  public int getPrecinctHeight(int t, int c, int rl) {
    return sizeAt(t, c, rl, 1);
  }

  private int sizeAt(int t, int c, int rl, int dir) {
    int levels = ((Integer) decompLevels.getTileCompVal(t, c)).intValue();
    int[] sizes = ((int[][]) K_4(t, c))[dir];
    // Index 0 is the highest level, where rl equals the decomposition levels; with 5 levels, rl 3
    // reads index 2.
    int idx = levels - rl;
    if (idx < sizes.length) {
      return sizes[idx];
    }
    // Levels past the end of the list reuse the last size.
    return sizes[sizes.length - 1];
  }
}
