package unnamed;

/**
 * How long an outside program may run, in milliseconds.
 */
public class Timeout {
    private final long millis;

    /**
     * Not checked; zero and negative values are stored as given.
     */
    public Timeout(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
