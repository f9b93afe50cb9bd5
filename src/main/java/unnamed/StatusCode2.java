package unnamed;

/**
 * A numeric status code with a textual label.
 */
public class StatusCode2 extends EnumBase {

  /**
   * Status code 0.
   */
  public static final StatusCode2 EMPTY = new StatusCode2(0, "");

  /**
   * Status code 1.
   */
  public static final StatusCode2 FIRST;

  static {
    FIRST = new StatusCode2(1, ConstantStringsAlt.text(""));
  }

  /**
   * Status code 2.
   */
  public static final StatusCode2 SECOND;

  static {
    SECOND = new StatusCode2(2, DelegatingInputStream.transformText(""));
  }

  /**
   * Construct status code.
   *
   * @param value a numeric value for this status
   * @param label a textual representation of this status
   */
  private StatusCode2(final int value, final String label) {
    super(value, label);
  }

  /**
   * Obtain {@link StatusCode2} for an arbitrary value.
   *
   * @param value the value of interest
   * @return an {@link StatusCode2} for the given value
   */
  public static StatusCode2 of(final int value) {
    if (value == 0) {
      return EMPTY;
    } else if (value == 1) {
      return StatusCode2.FIRST;
    } else if (value == 2) {
      return SECOND;
    } else {
      return new StatusCode2(value, DelegatingInputStream.transformText(""));
    }
  }
}
