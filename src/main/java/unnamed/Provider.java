package unnamed;

/**
 * A function that needs the context of its call, such as an add-in function.
 */
public interface Provider {

	/**
	 * Receives the evaluated arguments and the context of the current call.
	 */
	FileEntry evaluate(FileEntry[] args, EvaluationContext context);
}
