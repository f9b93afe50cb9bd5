package unnamed;

/**
 * A named definition as the evaluation sees it: its tokens, its label, and whether it is active
 * (a function name) and complete (has a definition).
 */
public interface RecordViewApi {

    Item2[] getItems();

    RecordEntry2 createKey();

    String getLabel();

    boolean isActive();

    boolean isEnabled();

    boolean isComplete();
}
