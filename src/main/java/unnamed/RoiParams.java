package unnamed;

/**
 * The wavelet filters of each tile-component: a value holds the horizontal and
 * the vertical filters of each decomposition level ({horizontal, vertical}).
 *
 * @see Descriptor
 */
public class RoiParams extends jj2000.j2k.nUl {

  public RoiParams(int nt, int nc, byte type) {
    super(nt, nc, type);
  }

  /**
   * Tells whether all filters of tile t, component c are reversible, i.e.
   * whether the component takes part in the reversible component transform.
   */
  public boolean isChannelActive(int t, int c) {
    FilterBank[][] filters = (FilterBank[][]) K_4(t, c);
    // Row 0 holds the horizontal filters and row 1 the vertical ones, one per level; one
    // irreversible filter in either gives false.
    for (int i = filters[0].length - 1; i >= 0; i--) {
      if (!filters[0][i].isReversible() || !filters[1][i].isReversible()) {
        return false;
      }
    }
    return true;
  }
}
