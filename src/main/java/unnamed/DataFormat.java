package unnamed;

public class DataFormat extends EnumBase {

  public static final DataFormat EMPTY = new DataFormat(0, "");

  public static final DataFormat ONE = new DataFormat(1, ExifEntry.unscramble(""));

  public static final DataFormat TWO = new DataFormat(2, RandomPicker2.xorReverse(""));
  
  private DataFormat(int id, String name) {
    super(id, name);
  }

  /** Return the shared value for the given code, or a new one for unknown codes */
  public static DataFormat fromCode(int id) {
    if (id == 0) return EMPTY;
    if (id == 1) return ONE;
    if (id == 2) return TWO;
    return new DataFormat(id, RandomPicker2.xorReverse(""));
  }
}
