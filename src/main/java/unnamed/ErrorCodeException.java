package unnamed;

/**
 * Exception carrying a numeric error code.
 */
public class ErrorCodeException extends BracketException {

	private static final long serialVersionId = -5921271447220129118L;
	
	private final int code;
	

    /**
     * Construct an exception with a message and arguments.
     * 
     * @param code the error code
     * @param msg message text 
     * @param args arguments to plug into the message (if any)
     * @deprecated use {@link #ErrorCodeException(int, Context, Object[])}
     */
	@Deprecated
    public ErrorCodeException(int code, String msg, Object... args)
    {
        this(code, new StringHolder(msg), args);
    }
	
	public int getCode() {
		return this.code;
	}
	

	/**
	 * @param code the error code
	 * @param pattern the message pattern
	 * @param arguments the message arguments
	 */
	public ErrorCodeException(int code, Context pattern, Object... arguments) {
		super(pattern, arguments);
		this.code = code;
	}
	

	/**
	 * @param code the error code
	 */
	public ErrorCodeException(int code) {
		super(ErrorMessages4.CODE_VALUE,
				Integer.valueOf(code));
		this.code = code;
	}
}
