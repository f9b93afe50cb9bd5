package unnamed;

/**
 * Is handed the records of a group one by one. A writer takes them under one of these names;
 * each name passes the record on to the next, round to the one the writer gives.
 */
public interface NodeWriter {

    /**
     * An implementation must override at least one of these five methods. Otherwise a call goes
     * round the cycle until the stack overflows.
     */
    default void write(Item item) {
        writeTo(item);
    }

    default void writeTo(Item item) {
        accept(item);
    }

    default void accept(Item item) {
        add(item);
    }

    default void add(Item item) {
        accumulate(item);
    }

    default void accumulate(Item item) {
        write(item);
    }
}
