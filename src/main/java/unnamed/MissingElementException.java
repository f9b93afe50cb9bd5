package unnamed;

import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Missing element exception.
 * Thrown when some expected data element was not found.
 *
 */
public final class MissingElementException extends NoSuchElementException {

	private static final long serialVersionUID = 1632410088350355086L;

	/**
	 * Message pattern.
	 */
	public final Context pattern;
	/**
	 * Message arguments.
	 */
	public final Object[] args;
	
	public MissingElementException(final Context pattern, final Object[] args) {
    	super();
		this.pattern = pattern;
		this.args = args;
	}

	@Override
    public String getLocalizedMessage() {
    	return LocalizedException2.format(Locale.getDefault(), pattern, args);
    }
    
	@Override
	public String getMessage() {
    	return LocalizedException2.format(Locale.US, pattern, args);
	}
}
