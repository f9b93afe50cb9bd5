package unnamed;

/**
 * One progression of a JPEG 2000 codestream: its order type and the ranges of
 * components, resolution levels and layers it covers. The ends are exclusive.
 *
 * @see RoiSpecParser
 */
public class BlockSpec {

  /** The progression order type. */
  public int type;

  /** First component of the progression. */
  public int startComponent;

  /** Component the progression ends before. */
  public int endComponent;

  /** First resolution level of the progression. */
  public int resolution;

  /** Resolution level the progression ends before. */
  public int startLevel;

  /** Layer the progression ends before. */
  public int endLevel;

  /**
   * Stores the six values as given, with no range check; since ends are exclusive, a start equal
   * to its end gives an empty range.
   */
  public BlockSpec(int type, int startComponent, int endComponent,
                   int resolution, int startLevel, int endLevel) {
    this.type = type;
    this.startComponent = startComponent;
    this.endComponent = endComponent;
    this.resolution = resolution;
    this.startLevel = startLevel;
    this.endLevel = endLevel;
  }
}
