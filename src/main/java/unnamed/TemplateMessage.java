/*
 * Wraps an ItemMatcher, passing matching and entry writing straight to it, and supplies its own
 * description built from a template. describeTo copies the template, replacing each placeholder
 * found by placeholderPattern with the argument whose index is that placeholder's first group.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateMessage<T> extends AbstractSerializer<T> {
    private static final Pattern placeholderPattern = Pattern.compile(UniqueList.xorReverse(""));
    private final String template;
    private final ItemMatcher<T> delegate;
    private final Object[] arguments;

    public boolean matches(Object object) {
        return delegate.matches(object);
    }

    @Override
    public void writeEntry(Object object, Description description) {
        delegate.writeEntry(object, description);
    }

    public void describeTo(Description description) {
        Matcher matcher = placeholderPattern.matcher(template);
        int at = 0;
        while (matcher.find()) {
            description.append(template.substring(at, matcher.start()));
            // group(1) must parse as an int inside the arguments array, or this throws; a
            // placeholder whose group is "1" appends arguments[1].
            description.append(arguments[Integer.parseInt(matcher.group(1))]);
            at = matcher.end();
        }
        // Copies any text after the last placeholder, or the whole template when none was found.
        if (at < template.length()) {
            description.append(template.substring(at));
        }
    }

    public TemplateMessage(String template, ItemMatcher<T> delegate, Object[] arguments) {
        this.template = template;
        this.delegate = delegate;
        // Cloned so later changes to the caller's array do not alter the description.
        this.arguments = arguments.clone();
    }

    @ErrorLogger
    public static <T> ItemMatcher<T> of(String template, ItemMatcher<T> delegate, Object... arguments) {
        return new TemplateMessage<T>(template, delegate, arguments);
    }
}
