package unnamed;

/**
 * The region-of-interest scaling (max shift) of each tile-component.
 *
 * @see Descriptor
 */
public class TileHeader extends jj2000.j2k.nUl {

  public TileHeader(int nt, int nc, byte type) {
    // All three arguments go to the base constructor as given.
    super(nt, nc, type);
  }
}
