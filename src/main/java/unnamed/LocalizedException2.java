/*
 * A runtime exception that builds its message from a Context pattern and an argument array through
 * MessageFormat. Static factories create localized exceptions of the matching standard JDK types.
 * getMessage formats with Locale.US and getLocalizedMessage with the default locale, both through
 * localize(Locale), which gives an empty string when there is no context. Many aliases simply
 * forward to illegalArgument, illegalState, arrayIndex, unsupported or endOfFile, and the
 * String-pattern overloads wrap the pattern in a StringHolder first. Arguments are cloned both
 * when stored and when returned.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ConcurrentModificationException;
import java.util.Locale;
import java.util.NoSuchElementException;

public class LocalizedException2 extends RuntimeException implements
   LocalizableError {

	public static IOException toIOException(final Throwable e) {
		// The message is e's localized message as it reads at conversion time; e becomes the
		// cause, so its trace is kept.
		final IOException ioe = new IOException(e.getLocalizedMessage());
		ioe.initCause(e);
		return ioe;
	}

	public static IllegalArgumentException toIllegalArgument(final Throwable e) {
      final IllegalArgumentException iae = new IllegalArgumentException(
            e.getLocalizedMessage());
		iae.initCause(e);
		return iae;
	}

	/**
	 * Always builds a new WrappedRuntimeException around e, even when e is already a
	 * RuntimeException.
	 */
	public static RuntimeException toRuntime(final Throwable e) {
		final String M =
			"https://issues.apache.org/jira/browse/MATH";
		RuntimeException ret = new WrappedRuntimeException(
            e);
		return ret;
	}

	public static EOFException endOfFile(Context code, Object ... arguments) {
		return new LocalizedEofException(code, arguments);
	}

	public static IllegalArgumentException illegalArgument(Context code,
         Object ... arguments) {
      return new LocalizedIllegalArgument(code, arguments);
   }

	public static IllegalStateException illegalState(Context code,
         Object ... arguments) {
      return new LocalizedIllegalState(code, arguments);
	}

	public static ArithmeticException arithmetic(Context code,
         Object ... arguments) {
		return new LocalizedArithmeticException(code, arguments);
	}

	public static NoSuchElementException noSuchElement(Context code,
         Object ... arguments) {
      return new MissingElementException(code, arguments);
   }

	public static ArrayIndexOutOfBoundsException arrayIndex(Context code,
         Object ... arguments) {
      return new ParameterizedIndexException(code, arguments);
   }

	public static ParseException parseException(int offset, Context code,
         Object ... arguments) {
		return new LocalizedParseException(null, offset, code, arguments);
	}

	public static ConcurrentModificationException concurrentModification(
         Context code, Object ... arguments) {
		return new LocalizedConcurrentModification(code, arguments);
	}

	@Deprecated
	public static NullPointerException nullPointer(Context code,
         Object ... arguments) {
      return new FormattedNullPointerException(code, arguments);
	}

	private static String localize(Locale locale, Context code,
         Object ... arguments) {
      // Fetches the pattern for the given locale and formats it with that locale, so numbers
      // follow that locale's conventions. For example, the pattern "{0} is negative" with argument
      // -3 under Locale.US gives "-3 is negative".
      final MessageFormat m = new MessageFormat(code.getLocalizedPattern(locale), locale);
		return m.format(arguments);
	}

	/**
	 * format, buildMessage and formatMessage are interchangeable entry points to the same private
	 * formatter.
	 */
	public static String format(Locale locale, Context code, Object[] arguments) {
		return localize(locale, code, arguments);
	}

	public static String buildMessage(Locale locale, Context code, Object[] arguments) {
		return localize(locale, code, arguments);
	}

	public static String formatMessage(Locale locale, Context code, Object[] arguments) {
		return localize(locale, code, arguments);
	}

	/**
	 * This alias and the five after it return illegalArgument(code, arguments) unchanged.
	 */
	public static IllegalArgumentException create(Context code, Object ... arguments) {
		return illegalArgument(code, arguments);
	}

	public static IllegalArgumentException createException(Context code, Object ... arguments) {
		return illegalArgument(code, arguments);
	}

	public static IllegalArgumentException createIllegalArgumentException(Context code, Object ... arguments) {
		return illegalArgument(code, arguments);
	}

	public static IllegalArgumentException createShapeError(Context code, Object ... arguments) {
		return illegalArgument(code, arguments);
	}

	public static IllegalArgumentException createOutOfRange(Context code, Object ... arguments) {
		return illegalArgument(code, arguments);
	}

	public static IllegalArgumentException newException(Context code, Object ... arguments) {
		return illegalArgument(code, arguments);
	}

	/**
	 * The aliases from here on forward unchanged to illegalState, arrayIndex, unsupported,
	 * endOfFile and illegalState.
	 */
	public static IllegalStateException createIllegalState(Context code, Object ... arguments) {
		return illegalState(code, arguments);
	}

	public static ArrayIndexOutOfBoundsException createIndexError(Context code, Object ... arguments) {
		return arrayIndex(code, arguments);
	}

	public static UnsupportedOperationException createUnsupported(Context code, Object ... arguments) {
		return unsupported(code, arguments);
	}

	public static EOFException createFor(Context code, Object ... arguments) {
		return endOfFile(code, arguments);
	}

	public static IllegalStateException fromMessage(Context code, Object ... arguments) {
		return illegalState(code, arguments);
	}

	public LocalizedException2(Throwable cause, Context code, Object ... arguments) {
		super(cause);
		context = code;
		// Null varargs become an empty array; otherwise the array is cloned, so later changes to
		// the caller's array do not alter the message.
		this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
	}

	public LocalizedException2(Context code, Object ... arguments) {
		super();
		context = code;
		this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
	}

	public LocalizedException2(Throwable cause) {
      super(cause);
		context = LocalizedFormat.SIMPLE_MESSAGE;
		// The cause's message becomes the single argument. A null cause gives an empty string.
		arguments = new Object[] { (cause == null) ? "" : cause.getMessage() };
	}

	@Override
	public String getMessage() {
		// Fixed to Locale.US, so the plain message does not depend on the JVM's default locale.
		return localize(Locale.US);
	}

	@Override
	public String getLocalizedMessage() {
		return localize(Locale.getDefault());
	}

	public String localize(Locale locale) {
		// With no context there is no pattern to look up, so the message is empty and the lookup
		// is never attempted.
		if (context != null) {
			return localize(locale, context, arguments);
		} else {
			return "";
		}
	}

	public Context getCode() {
		return context;
	}

	@Deprecated
	public String getPattern() {
		return context.getPattern();
	}

	public Object[] getArguments() {
		// Returns a copy, so callers cannot change the stored arguments.
		return (Object[]) arguments.clone();
	}

	public Context getDetail() {
		// Always null; this class keeps no detail context.
		return null;
	}

	@Override
	public void printStackTrace() {
		printStackTrace(System.err);
	}

	@Override
	public void printStackTrace(final PrintStream out) {
		// Locks the stream while the writer-based printer runs. Other writers synchronizing on the
		// same stream cannot interleave with this trace.
		synchronized (out) {
			PrintWriter pw = new PrintWriter(out, false);
			printStackTrace(pw);
			// The writer was created without autoflush, so this flush is what pushes the trace out
			// to the stream.
			pw.flush();
		}
	}

	@Deprecated
	public LocalizedException2(String pattern, Object ... arguments) {
		// The raw pattern string is wrapped in a StringHolder and used as the Context.
		this(new StringHolder(pattern), arguments);
	}

	@Deprecated
	public LocalizedException2(Throwable cause, String pattern, Object ... arguments) {
		this(cause, new StringHolder(pattern), arguments);
	}

	/**
	 * Each deprecated String overload below wraps the pattern in a StringHolder and forwards to
	 * the Context overload of the same name.
	 */
	@Deprecated
	public static EOFException endOfFile(String pattern, Object ... arguments) {
		return endOfFile(new StringHolder(pattern), arguments);
	}

	@Deprecated
	public static IllegalArgumentException illegalArgument(String pattern, Object ... arguments) {
      return illegalArgument(new StringHolder(pattern), arguments);
   }

	@Deprecated
	public static IllegalStateException illegalState(String pattern, Object ... arguments) {
      return illegalState(new StringHolder(pattern), arguments);
	}

	@Deprecated
	public static ArithmeticException arithmetic(String pattern, Object ... arguments) {
		return arithmetic(new StringHolder(pattern), arguments);
	}

	@Deprecated
	public static NoSuchElementException noSuchElement(String pattern, Object ... arguments) {
      return noSuchElement(new StringHolder(pattern), arguments);
   }

	@Deprecated
	public static ArrayIndexOutOfBoundsException arrayIndex(String pattern, Object ... arguments) {
      return arrayIndex(new StringHolder(pattern), arguments);
   }

	@Deprecated
	public static ParseException parseException(int offset, String pattern, Object ... arguments) {
		return parseException(offset, new StringHolder(pattern), arguments);
	}

	@Deprecated
	public static ConcurrentModificationException concurrentModification(String pattern, Object ... arguments) {
		return concurrentModification(new StringHolder(pattern), arguments);
	}

	@Deprecated
	public static UnsupportedOperationException unsupported(Context code,
         Object ... arguments) {
      return new LocalizedMessageException(code, arguments);
	}

	@Deprecated
	public static NullPointerException nullPointer(String pattern, Object ... arguments) {
		return nullPointer(new StringHolder(pattern), arguments);
	}

	private final Context context;
	private final Object[] arguments;

	private static final long serialVersionUID = 9058794795027570002L;

}
