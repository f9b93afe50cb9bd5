/*
 * Holds a binding's declared type, name, index and ConstantStringsAlt scope; the constructor sets
 * all four fields, and the class has getters for them but no setters.
 */
package unnamed;

public class Binding {

  private DataType2 declaredType;
  private String name;
  private int index;
  private ConstantStringsAlt scope;

  public Binding(final ConstantStringsAlt scope,
      final DataType2 declaredType, final String name,
      final int index) {
    this.scope = scope;
    this.declaredType = declaredType;
    this.name = name;
    this.index = index;
  }

  public int getIndex() {
    return index;
  }

  public ConstantStringsAlt getScope() {
    return scope;
  }

  public String getName() {
    return name;
  }

  public DataType2 getDeclaredType() {
    return declaredType;
  }
}
