package unnamed;

/**
 * The value of flag 3 of a {@link TagDirectory2}, kept by its code.
 */
public class RatioValue extends EnumBase {
  public static RatioValue fromValue(int value) {
    // Every call creates a new instance, even for the same code.
    return new RatioValue(value, ObjectTextDecoder.decode((Object) ""));
  }

  private RatioValue(int value, String toString) {
    super(value, toString);
  }
}
