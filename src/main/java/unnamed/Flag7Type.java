package unnamed;

/**
 * The value of flag 7 of a {@link TagDirectory2}, kept by its code.
 */
public class Flag7Type extends EnumBase {
  public static Flag7Type of(int value) {
    // A new object on each call, so two calls never give the same object.
    return new Flag7Type(value, ObjectTextDecoder.decode((Object) ""));
  }

  private Flag7Type(int value, String toString) {
    super(value, toString);
  }
}
