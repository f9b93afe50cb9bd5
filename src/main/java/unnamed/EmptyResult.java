package unnamed;

/**
 * A result that never matches.
 *
 * @param <T> The value type.
 */
public final class EmptyResult<T> extends Assertion<T> {

  /**
   * Constructs a new instance.
   */
  EmptyResult() {
    super(null);
  }

  @Override
  public <U> Assertion<U> transform(final Transformer3<? super T, U> transformer) {
    return empty();
  }

  @Override
  public boolean check(final ItemMatcher<T> matcher, final String description) {
    return false;
  }
}
