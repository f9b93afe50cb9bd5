/*
 * FormattedException subtype whose constructors pass a message pattern, or a Context, along with
 * its arguments straight to the parent.
 */
package unnamed;

public class LegacyException extends FormattedException
{
    private static final long serialVersionUID = 5647178478658937642L;

    @Deprecated
    public LegacyException(final String s, final Object... array) {
        super(s, array);
    }

    public LegacyException(final Context context, final Object... array) {
        super(context, array);
    }
}
