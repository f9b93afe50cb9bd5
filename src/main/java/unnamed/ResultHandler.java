package unnamed;

/**
 * A handler that answers each record with a code; a code other than 0 stops the reading.
 */
public abstract class ResultHandler implements BlockHandler {

    /** Handles the record; 0 to go on */
    public abstract short handleWithResult(Item item);

    @Override
    public void handle(Item item) {
        // The returned code is dropped; only direct callers of handleWithResult see it.
        handleWithResult(item);
    }
}
