/*
 * Wraps an ItemMatcher so that matching and entry writing go straight to the delegate, while the
 * description puts a fixed prefix before the delegate's own. Every static factory builds its
 * matcher and passes it through wrap.
 */
package unnamed;

public class MatcherAdapter<T> extends AbstractSerializer<T> {
    private final ItemMatcher<T> delegate;

    public MatcherAdapter(ItemMatcher<T> delegate) {
        this.delegate = delegate;
    }

    @ErrorLogger
    public static <T> ItemMatcher<T> forClass(final Class<T> clazz) {
        // The instance-of matcher is held as a raw type, which lets it be returned as an
        // ItemMatcher of T without a cast.
        ItemMatcher matcher = InstanceOfMatcher.instanceOfUnchecked(clazz);
        return wrap(matcher);
    }

    @ErrorLogger
    public static <T> ItemMatcher<T> forInstance(T t) {
        // Matches by equality with the given value.
        return wrap(ValueMatchers.equalTo(t));
    }

    @ErrorLogger
    @Deprecated
    public static <T> ItemMatcher<T> forClassLegacy(final Class<T> clazz) {
        // Same body as forClass, so both return equivalent matchers.
        ItemMatcher matcher = InstanceOfMatcher.instanceOfUnchecked(clazz);
        return wrap(matcher);
    }

    @ErrorLogger
    public static <T> ItemMatcher<T> wrap(final ItemMatcher<T> delegate) {
        return new MatcherAdapter<T>(delegate);
    }

    public boolean matches(final Object target) {
        return this.delegate.matches(target);
    }

    @Override
    public void writeEntry(final Object value, final Description description) {
        this.delegate.writeEntry(value, description);
    }

    public void describeTo(Description description) {
        description.appendText(NameStrings.xorDecode("")).appendDescriptionOf(this.delegate);
    }

}
