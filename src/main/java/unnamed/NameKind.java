/*
 * Name-keyed enum-style values. fromName returns the shared DEFAULT when matchesName accepts the
 * given name, and otherwise a new instance wrapping that name.
 */
package unnamed;

public class NameKind extends EnumBase {
  private NameKind(String[] name, String toString) {
    super(name, toString);
  }
  
  public static NameKind fromName(String name) {
    if (matchesName(name, ColorConverter.xorString("")))
      return DEFAULT; 
    return new NameKind(name, DataBlock2.decode(""));
  }
  
  public static final NameKind DEFAULT = new NameKind(ColorConverter.xorString(""), DataBlock2.decode(""));
  
  private NameKind(String name, String toString) {
    super(name, toString);
  }
}
