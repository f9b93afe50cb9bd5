package unnamed;

/**
 * Constants for comment parsing.
 */
public class CommentMarkers {

    /**
     * Character encoding name.
     */
    public static final String UTF8_ENCODING = "UTF-8";

    /**
     * Start of a block comment.
     */
    public static final String BLOCK_COMMENT_START = "/*";

    /**
     * End of a block comment.
     */
    public static final String BLOCK_COMMENT_END = "*/";

    /**
     * Start of a line comment.
     */
    public static final String LINE_COMMENT_START = "//";
}
