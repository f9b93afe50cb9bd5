/*
 * Pairs an IntersectionKind with a TextFieldPainter. resolve delegates to the painter's getVector,
 * and toString joins both values around two helper-produced strings.
 */
package unnamed;

public class ContextBinding {
  private final IntersectionKind source;
  
  private final TextFieldPainter context;
  
  public Vector2f resolve() {
    return this.context.getVector();
  }
  
  public ContextBinding(IntersectionKind source, TextFieldPainter context) {
    this.source = source;
    this.context = context;
  }
  
  @Override
  public String toString() {
    return HslColor2.flipCharacters("") + this.source + TrigTable.unscramble("") + this.context;
  }
  
  public IntersectionKind getSource() {
    return this.source;
  }
}
