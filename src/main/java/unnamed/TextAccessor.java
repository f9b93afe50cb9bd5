package unnamed;

/**
 * Text that can be read and replaced as a whole.
 */
public interface TextAccessor {

   String getText();
}
