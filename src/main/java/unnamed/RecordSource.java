package unnamed;

/**
 * The record behind a named definition: its tokens, its label, and whether it is a function
 * name and has a definition.
 */
public interface RecordSource {

    /**
     * The tokens of the definition that evaluation reads.
     */
    Item2[] getItems();

    String getLabel();

    boolean isActive();

    boolean isComplete();
}
