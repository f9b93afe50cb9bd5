package unnamed;

/**
 * A matcher that accepts every object and describes itself with a given text.
 *
 * @param <T> The type of the object which is checked by this matcher.
 */
public class TextMatcher<T> extends AbstractSerializer<T> {

  /**
   * The plain text.
   */
  private final String text;

  /**
   * Creates a matcher that accepts everything.
   *
   * @return A matcher that matches everything, never <code>null</code>.
   */
  @ErrorLogger
  public static ItemMatcher<Object> any() {
    return new TextMatcher<Object>();
  }

  /**
   * A factory method that creates a new text matcher, based on a plain text string.
   *
   * @param textToFind The text of the matcher.
   * @return A new text matcher based on the given text.
   */
  @ErrorLogger
  public static ItemMatcher<Object> ofText(final String textToFind) {
    return new TextMatcher<Object>(textToFind);
  }

  /**
   * This constructor creates a matcher, based on the given text string.
   *
   * @param textToFind The text written to the description.
   */
  public TextMatcher(final String textToFind) {
    this.text = textToFind;
  }

  /**
   * This constructor creates a text matcher with the default text.
   */
  public TextMatcher() {
    this(com.drew.metadata.iptc.nUl.K(""));
  }

  public boolean matches(final Object object) {
    return true;
  }

  public void describeTo(final Description writer) {
    writer.appendText(text);
  }
}
