/*
 * CodeSpec with constant code 50, values 153, 204 and 0, and label UNIQUE_PREFIX.
 */
package unnamed;

public final class FixedSpec extends CodeSpec {
  public static final String UNIQUE_PREFIX = "";

  public static final short[] COLOUR = { 153, 204, 0 };

  public static final short LENGTH = 50;

  @Override
  public short getCode() {
    return LENGTH;
  }

  @Override
  public short[] getValues() {
    // Returns the public array itself, so writes by a caller change COLOUR for every user.
    return COLOUR;
  }

  @Override
  public String getLabel() {
    return UNIQUE_PREFIX;
  }
}
