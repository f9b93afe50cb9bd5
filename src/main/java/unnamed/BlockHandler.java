package unnamed;

/**
 * Is handed the records of a stream one by one. A handler takes them under one of these names;
 * each passes the record on to the other, round to the one the handler gives.
 */
public interface BlockHandler {

    /**
     * Override at least one of the two; otherwise they call each other until the stack overflows.
     */
    default void handle(Item item) {
        accept(item);
    }

    default void accept(Item item) {
        handle(item);
    }
}
