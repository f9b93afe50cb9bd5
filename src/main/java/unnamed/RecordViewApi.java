package unnamed;

/**
 * A named definition as the evaluation sees it: its tokens and its label.
 */
public interface RecordViewApi {

    /**
     * The tokens of the definition; getLabel names the definition.
     */
    Item2[] getItems();

    String getLabel();
}
