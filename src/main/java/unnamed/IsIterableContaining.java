/*
 * Builds matchers over iterables and evaluates them element by element. hasItem wraps an equality
 * matcher, and hasItemMatching takes any element matcher. The plural forms combine one such
 * matcher per argument through AllPredicate.all, so every argument must find its own matching
 * element. handleTyped returns on the first accepted element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches an iterable that contains at least one element matching the given
 * matcher.
 */
public class IsIterableContaining<T> extends TypedVisitor<Iterable<? super T>>
{
    @ErrorLogger public static <T> ItemMatcher<Iterable<T>> hasItems(T... elements)
    {
        List<ItemMatcher<? super Iterable<T>>> all = new ArrayList<ItemMatcher<? super Iterable<T>>>(elements.length);

        for (T element : elements)
        {
            all.add(hasItem(element));
        }

        // Each argument becomes its own hasItem matcher, so a single element may satisfy several
        // arguments.
        return AllPredicate.all(all);
    }

    @ErrorLogger public static <T> ItemMatcher<Iterable<? super T>> hasItem(T value)
    {
        return new IsIterableContaining<T>(ValueMatchers.equalTo(value));
    }

    private final ItemMatcher<? super T> elementMatcher;

    public IsIterableContaining(ItemMatcher<? super T> matcher)
    {
        this.elementMatcher = matcher;
    }

    @Override
    public boolean handleTyped(Iterable<? super T> iterable, Description mismatch)
    {
        // Despite its name, this flag turns true after the first rejected element, so the
        // separator goes only between written entries.
        boolean first = false;

        for (Object item : iterable)
        {
            if (elementMatcher.matches(item))
            {
                return true;
            }

            if (first)
            {
                mismatch.appendText(ObjectTextDecoder.decode((Object) ""));
            }

            elementMatcher.writeEntry(item, mismatch);
            first = true;
        }

        // Reached when nothing matched, including an empty iterable, which leaves mismatch
        // untouched.
        return false;
    }

    @ErrorLogger public static <T> ItemMatcher<Iterable<? super T>> hasItemMatching(
        ItemMatcher<? super T> matcher)
    {
        return new IsIterableContaining<T>(matcher);
    }

    public void describeTo(Description description)
    {
        description.appendText(CurveBuilder.xorChars("")).
            appendDescriptionOf(elementMatcher);
    }

    @ErrorLogger public static <T> ItemMatcher<Iterable<T>> hasItemsMatching(ItemMatcher<? super T>... elementMatcher)
    {
        List<ItemMatcher<? super Iterable<T>>> all =
                new ArrayList<ItemMatcher<? super Iterable<T>>>(elementMatcher.length);

        for (ItemMatcher<? super T> matcher : elementMatcher)
        {
            all.add(hasItemMatching(matcher));
        }

        return AllPredicate.all(all);
    }
}
