/*
 * Matches an iterable only when every element satisfies one wrapped item matcher. The static
 * factory builds it, describeTo writes a prefix and then the inner matcher's description, and
 * handleTyped stops at the first failing element and writes that element to the mismatch
 * description.
 */
package unnamed;

import solvazo.settings.RenderPreset;

public class EveryItem<T> extends TypedVisitor<Iterable<T>>
{
    private final ItemMatcher<? super T> matcher;
    
    @ErrorLogger
    public static <U> ItemMatcher<Iterable<U>> everyItem(final ItemMatcher<U> itemMatcher) {
        return new EveryItem<U>(itemMatcher);
    }
    
    public EveryItem(final ItemMatcher<? super T> matcher) {
        this.matcher = matcher;
    }
    
    public void describeTo(final Description description) {
        description.appendText(RenderPreset.decodeText((Object)"")).appendDescriptionOf(this.matcher);
    }
    
    @Override
    public boolean handleTyped(final Iterable<T> iterable, final Description description) {
        // An empty iterable has no element that can fail, so it matches.
        for (final T next : iterable) {
            if (!this.matcher.matches(next)) {
                description.appendText(MessageText.translate(""));
                this.matcher.writeEntry(next, description);
                return false;
            }
        }
        return true;
    }
}
