package unnamed;

/**
 * The quantization step size of each tile-component.
 *
 * @see Descriptor
 */
public class EntropyParams extends jj2000.j2k.nUl {

  /**
   * All three arguments pass to the superclass constructor unchanged.
   */
  public EntropyParams(int nt, int nc, byte type) {
    super(nt, nc, type);
  }
}
