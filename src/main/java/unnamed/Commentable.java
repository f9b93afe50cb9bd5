package unnamed;

/**
 * Something that carries a comment text.
 */
public interface Commentable {

	/**
	 * The comment text the object carries.
	 */
	String getComment();

	void setComment(String comment);
}
