/*
 * Builds matchers that accept only null, plus inverted variants that accept only non-null values.
 * The Class argument only fixes the generic type and is not stored.
 */
package unnamed;

public class NullAwareFactory<T> extends AbstractSerializer<T> {

	@ErrorLogger
    public static ItemMatcher<Object> empty() {
        return new NullAwareFactory<Object>();
    }

    @ErrorLogger
    public static <T> ItemMatcher<T> emptyOf(Class<T> type) {
        return new NullAwareFactory<T>();
    }
    
	@ErrorLogger
    public static <T> ItemMatcher<T> nullSafeOf(Class<T> type) {
        return InvertedMatcher.invert(emptyOf(type));
    }
    
	public boolean matches(Object obj) {
		return obj == null;
	}

	@ErrorLogger
    public static ItemMatcher<Object> nullSafe() {
		return InvertedMatcher.invert(empty());
    }
    
	public void describeTo(Description w)
	{
		w.append(MatcherText.decode(""));
	}
	
}
