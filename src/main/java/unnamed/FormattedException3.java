/*
 * Adds no behavior to FormattedException. It only passes on its constructors, and it also accepts
 * a plain pattern string in place of a Context.
 */
package unnamed;

public class FormattedException3 extends FormattedException {

    private static final long serialVersionUID = 5666710788967425123L;

    public FormattedException3(Throwable exception) {
        super(exception);
    }

    public FormattedException3(
            Context context,
            Object... arguments) {
        super(context, arguments);
    }


    public FormattedException3(
            String pattern,
            Object... arguments) {
        // The pattern is wrapped in a StringHolder and passed on to the Context constructor.
        this(new StringHolder(pattern), arguments);
    }
}
