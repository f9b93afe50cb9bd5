package unnamed;

/**
 * The value of flag 1 of a {@link TagDirectory2}, kept by its code.
 */
public class Flag1Type extends EnumBase {
  public static Flag1Type fromValue(int value) {
    // A new object on each call, so two calls never give the same object.
    return new Flag1Type(value, ObjectTextDecoder.decode((Object) ""));
  }

  private Flag1Type(int value, String toString) {
    super(value, toString);
  }
}
