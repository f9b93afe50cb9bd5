package unnamed;

public class NullAwareFactory<T> extends BaseValueMatcher<T> {

	@MatcherFactory
    public static ValueMatcher<Object> empty() {
        return new NullAwareFactory<Object>();
    }

    @MatcherFactory
    public static <T> ValueMatcher<T> emptyOf(Class<T> type) {
        return new NullAwareFactory<T>();
    }
    
	@MatcherFactory
    public static <T> ValueMatcher<T> nullSafeOf(Class<T> type) {
        return InvertedMatcher.invert(emptyOf(type));
    }
    
	public boolean isNull(Object obj) {
		return obj == null;
	}

	@MatcherFactory
    public static ValueMatcher<Object> nullSafe() {
		return InvertedMatcher.invert(empty());
    }
    
	public void writeNull(DescriptionText w)
	{
		w.append(MatcherText.decode(""));
	}
	
}
