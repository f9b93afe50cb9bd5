package unnamed;

/**
 * Is handed the records of a stream one by one as they are read.
 */
public interface EventHandler {

    /**
     * Called once for each record, in the order the records are read.
     */
    void handleEvent(Item item);
}
