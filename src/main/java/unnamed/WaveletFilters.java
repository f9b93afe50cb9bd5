package unnamed;

/**
 * The wavelet filters of each tile-component. A value holds the horizontal
 * and the vertical filters ({horizontal, vertical}), one per decomposition
 * level.
 */
public class WaveletFilters extends jj2000.j2k.nUl {

  public WaveletFilters(int nt, int nc, byte type) {
    super(nt, nc, type);
  }

  /** The horizontal filters of tile t, component c. */
  public FilterBank[] getAnalysisFilters(int t, int c) {
    // Index 0 of the stored pair holds the horizontal filters, index 1 the vertical ones.
    return ((FilterBank[][]) K_4(t, c))[0];
  }

  /** The vertical filters of tile t, component c. */
  public FilterBank[] getSynthesisFilters(int t, int c) {
    return ((FilterBank[][]) K_4(t, c))[1];
  }

  /**
   * The data type of the transformed samples of tile t, component c:
   * int where the filters are integer ones, float else.
   */
  public int getTransformType(int t, int c) {
    // Only the first horizontal filter decides the type: ShortFilter means int samples, anything
    // else float.
    FilterBank f = getAnalysisFilters(t, c)[0];
    return f instanceof ShortFilter ? SampleRegion.TYPE_INT : SampleRegion.TYPE_FLOAT;
  }

  /** Whether all filters of tile t, component c are reversible. */
  public boolean isReversible(int t, int c) {
    FilterBank[][] filters = (FilterBank[][]) K_4(t, c);
    // Every filter of both directions must be reversible; a single irreversible one returns false,
    // and empty arrays count as reversible.
    for (int i = filters[0].length - 1; i >= 0; i--) {
      if (!filters[0][i].isReversible()) {
        return false;
      }
    }
    for (int i = filters[1].length - 1; i >= 0; i--) {
      if (!filters[1][i].isReversible()) {
        return false;
      }
    }
    return true;
  }
}
