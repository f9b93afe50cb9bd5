package unnamed;

public final class SingletonSpec extends CodeSpec {

  public static final short LENGTH = 64;

  private static CodeSpec INSTANCE = new SingletonSpec();

  @Override
  public short getLength() {
    return LENGTH;
  }

  @Override
  public short[] getPattern() {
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
