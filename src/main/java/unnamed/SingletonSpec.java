/*
 * Constant CodeSpec with code 64, the shared SpecPatterns.DEFAULT_PATTERN values and label 0:0:0,
 * handed out as one eagerly built instance.
 */
package unnamed;

public final class SingletonSpec extends CodeSpec {

  public static final short LENGTH = 64;

  private static CodeSpec INSTANCE = new SingletonSpec();

  @Override
  public short getCode() {
    return LENGTH;
  }

  @Override
  public short[] getValues() {
    // Returns the shared array, not a copy.
    return SpecPatterns.DEFAULT_PATTERN;
  }

  @Override
  public String getLabel() {
    return "0:0:0";
  }

  static public CodeSpec getInstance() {
    return INSTANCE;
  }
}
