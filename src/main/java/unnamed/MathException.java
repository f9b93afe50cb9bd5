package unnamed;

/**
 * Exception carrying the math failure message together with the
 * issue tracker URL.
 */
public class MathException extends LocalizedException {

	private static final long serialVersionId = -6276776513966934846L;

	private static final String JIRA_URL = 
		"https://issues.apache.org/jira/browse/MATH";
	
	public MathException(Throwable cause) {
		super(ErrorMessages4.MATH_FAILURE, JIRA_URL);
	}
	
	public MathException() {
		super(ErrorMessages4.MATH_FAILURE, JIRA_URL);
	}

}
