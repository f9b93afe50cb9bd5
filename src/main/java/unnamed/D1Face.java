package unnamed;

/**
 * The value of field 44 of a {@link TagDirectory2}, kept by its code.
 */
public class D1Face extends EnumBase {
  public static D1Face fromValue(int value) {
    // A new object on each call; the same value does not give the same instance.
    return new D1Face(value, ObjectTextDecoder.decode((Object) ""));
  }

  private D1Face(int value, String toString) {
    super(value, toString);
  }
}
