/*
 * Checks one value drawn from a context: subclasses supply extract, and the given matcher tests
 * the result. On a mismatch, handleTyped appends the attribute label, a fixed text and the
 * matcher's account of the value to the description, then returns false. describeTo writes the
 * service name, a fixed text and the matcher.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceRegistry;

public abstract class ServiceEntry<T, U> extends TypedVisitor<T> {
    private static final MethodFinder SERVICE_KEY = new MethodFinder(ConstantStringsAlt.decode(""), 1, 0);
    private final String serviceName;
    private final String attribute;
    private final ItemMatcher<? super U> validator;

    public abstract U extract(final T context);

    public ServiceEntry(final ItemMatcher<? super U> validates, final String permission,
                        final String tag) {
        // permission is stored as serviceName and used only by describeTo. tag is stored as
        // attribute and used only on a mismatch.
        super(SERVICE_KEY);
        this.validator = validates;
        this.serviceName = permission;
        this.attribute = tag;
    }

    @Override
    public boolean handleTyped(final T context, final Description description) {
        final Object object = extract(context);

        if (!validator.matches(object)) {
            description.appendText(this.attribute).appendText(ConstantStringsAlt.decode(""));
            validator.writeEntry(object, description);
            return false;
        }
        return true;
    }

    public final void describeTo(final Description viewDescription) {
        viewDescription.appendText(serviceName).appendText(ServiceRegistry.K("")).appendMatcher(validator);
    }
}
