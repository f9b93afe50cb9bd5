/*
 * Exception that passes a message, wrapped in a StringHolder, or a Context, with format arguments
 * to LocalizedException2.
 */
package unnamed;

public class ExceptionWrapper extends LocalizedException2 {
	public ExceptionWrapper(String message, Object[] args) {
		super(new StringHolder(message), args);
	}
	public ExceptionWrapper(Context context, Object[] args) {
		super(context, args);
	}
	private static final long serialVersionUID = 3814333035048617048L;
}
