package unnamed;

/**
 * Creates a value holding the length of the given text.
 */
public final class StringValueFactory extends ValueFactory {
  @Override
  public FileEntry create(String pText) {
    return new ConstantExpression(pText.length());
  }
}
