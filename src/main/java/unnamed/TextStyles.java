package unnamed;

/**
 * The record that keeps the styled text of a text shape in the file.
 */
public interface TextStyles {

	/** Takes the text as the one the record keeps */
	void applyTo(StyledText text);
}
