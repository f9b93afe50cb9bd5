/*
 * Integer-coded enum-style values. fromCode returns the shared NONE, TYPE_1 and TYPE_2 instances
 * for codes 0 to 2, and a new instance with one common name for any other code, so only those
 * three can be compared by identity.
 */
package unnamed;

public class Kind extends EnumBase {
  public static Kind fromCode(int code) {
    if (code == 0)
      return NONE; 
    if (code == 1)
      return TYPE_1; 
    if (code == 2)
      return TYPE_2; 
    return new Kind(code, TextCodec.decode(""));
  }
  
  public static final Kind NONE = new Kind(0, "");
  
  public static final Kind TYPE_1 = new Kind(1, AbstractSolver.unscramble(""));
  
  public static final Kind TYPE_2 = new Kind(2, TextCodec.decode(""));
  
  private Kind(int code, String name) {
    super(code, name);
  }
}
