package unnamed;

/**
 * A comment property kept in a record of the model; subclasses say which record holds it.
 */
public abstract class PropertyBase {

	/**
	 * Only subclasses create it; each decides which record holds the comment.
	 */
	protected PropertyBase() {
	}

	public abstract String getComment();

	public abstract void setComment(String comment);
}
