package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Locale;

public class FormattedException extends Exception implements LocalizableError {

    private static final long serialVersionUID = 7428019509644517071L;

    @Override
    public Context getDetail() {
        return null;
    }

    @Override
    public Context getCode() {
        return this.errorType;
    }

    private final Context errorType;
    private final Object[] arguments;

    /**
     * Creates an instance with the given cause.
     * 
     * @param cause
     *            the throwable that caused this exception
     */
    public FormattedException(final Throwable cause) {
        super(cause);
        this.errorType = ErrorMessages4.SIMPLE_MESSAGE;
        this.arguments = new Object[] { cause == null ? "" : cause.getMessage() };// $NON-NLS-1$
    }

    /**
     * Get the pattern that is used to format the message.
     * 
     * @return the pattern used to create the localized message.
     */
    @Deprecated
    public String getPattern() {
        return this.errorType.getSourceString();
    }

    @Override
    public String getLocalizedMessage() {
        return this.localize(Locale.getDefault());
    }

    @Override
    public void printStackTrace() {
        this.printStackTrace(System.err);
    }

    /**
     * Create an instance.
     * 
     * @param cause
     *            the Throwable that caused the failure
     * @param pattern
     *            StringMessage pattern to be used to create a non-localized message
     * @param arguments
     *            the actual values to be inserted into the {@code pattern}
     **/
    @Deprecated
    public FormattedException(final Throwable cause, final String pattern, final Object... arguments) {
        this(cause, new StringHolder(pattern), arguments);
    }

    /**
     * Create a localized message.
     * 
     * @param locale
     *            The {@code Locale} used to format the argument values
     * @return the localized message
     */
    public String localize(final Locale locale) {
        if (this.errorType != null) {
            return new MessageFormat(this.errorType.getLocalizedString(locale), locale).format(this.arguments);
        }
        return ""; // $NON-NLS-1$
    }

    /**
     * Get the arguments to be formatted.
     * 
     * @return a copy of the argument array
     */
    public Object[] getArguments() {
        return this.arguments.clone();
    }

    /**
     * Creates an instance with an empty message.
     */
    public FormattedException() {
        this.errorType = ErrorMessages4.SIMPLE_MESSAGE;
        this.arguments = new Object[] { "" }; // $NON-NLS-1$
    }

    /**
     * Create an instance.
     * 
     * @param cause
     *            the Throwable that caused the failure
     * @param errorType
     *            Context to be used to create localized messages
     * @param arguments
     *            the actual values to be inserted into the {@code pattern}
     **/
    public FormattedException(final Throwable cause, final Context errorType, final Object... arguments) {
        super(cause);
        this.errorType = errorType;
        this.arguments = arguments == null ? new Object[0] : arguments.clone();
    }

    /**
     * Create an instance.
     * 
     * @param errorType
     *            StringMessage pattern to be used to create localized messages
     * @param arguments
     *            the actual values to be inserted into the {@code pattern}
     **/
    @Deprecated
    public FormattedException(final String errorType, final Object... arguments) {
        this(new StringHolder(errorType), arguments);
    }

    /**
     * Prints an exception stack trace with all details, i.e. including the stack trace of the 'cause' if there is
     * such.
     * 
     * @param out
     *            the stream to print on
     */
    @Override
    public void printStackTrace(final PrintStream out) {
        synchronized (out) {
            final PrintWriter pw = new PrintWriter(out, false);
            this.printStackTrace(pw);
            pw.flush();
        }
    }

    /**
     * Create an instance.
     * 
     * @param errorType
     *            Context to be used to create localized messages
     * @param arguments
     *            the actual values to be inserted into the {@code pattern}
     **/
    public FormattedException(final Context errorType, final Object... arguments) {
        this.errorType = errorType;
        this.arguments = arguments == null ? new Object[0] : arguments.clone();
    }

    @Override
    public String getMessage() {
        return this.localize(Locale.US);
    }

}
