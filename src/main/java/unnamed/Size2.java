/*
 * Int-coded enum-style sizes. fromValue returns the shared SIZE_256, SIZE_4096 and SIZE_AUTO when
 * matches accepts 256, 4096 or -1, and otherwise a new instance under one common name, so only
 * those three can be compared by identity.
 */
package unnamed;

public class Size2 extends EnumBase {
  public static Size2 fromValue(int value) {
    if (matches(value, 256))
      return SIZE_256; 
    if (matches(value, 4096))
      return SIZE_4096; 
    if (matches(value, -1))
      return SIZE_AUTO; 
    return new Size2(value, ObjectTextDecoder.decode((Object) ""));
  }
  
  public static final Size2 SIZE_256 = new Size2(256, StringDecoder.decode(""));
  
  public static final Size2 SIZE_4096 = new Size2(4096, ObjectTextDecoder.decode((Object) ""));
  
  public static final Size2 SIZE_AUTO = new Size2(-1, StringDecoder.decode(""));
  
  private Size2(int[] value, String toString) {
    super(value, toString);
  }
  
  private Size2(int value, String toString) {
    super(value, toString);
  }
}
