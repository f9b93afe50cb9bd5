/*
 * FormattedException that also declares Serializable. Its constructors forward a cause, a Context
 * with arguments, or both, and the String forms wrap the pattern in a StringHolder and delegate to
 * the matching Context constructor.
 */
package unnamed;

import java.io.Serializable;

public class SerializableException extends FormattedException implements Serializable
{
    private static final long serialVersionUID = 5261476508226103366L;

    public SerializableException() {
        super();
    }

    public SerializableException(final Throwable t, final Context context, final Object... array) {
        super(t, context, array);
    }

    public SerializableException(final Context context, final Object... array) {
        super(context, array);
    }

    public SerializableException(final Throwable t) {
        super(t);
    }

    public SerializableException(final String s, final Object... array) {
        this(new StringHolder(s), array);
    }

    public SerializableException(final Throwable t, final String s, final Object... array) {
        this(t, new StringHolder(s), array);
    }
}
