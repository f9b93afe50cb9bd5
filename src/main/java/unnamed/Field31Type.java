package unnamed;

/**
 * The value of field 31 of a {@link TagDirectory2}, kept by its code.
 */
public class Field31Type extends EnumBase {
  public static Field31Type fromCode(int value) {
    return new Field31Type(value, ObjectTextDecoder.decode((Object) ""));
  }

  /**
   * Each call of fromCode builds a new instance, so two results for the same code are never the
   * same object.
   */
  private Field31Type(int value, String toString) {
    super(value, toString);
  }
}
