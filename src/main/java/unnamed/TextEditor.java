package unnamed;

/**
 * The owner of the {@link TextFieldBinding}s of text components.
 */
public class TextEditor {
}
