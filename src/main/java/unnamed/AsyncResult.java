package unnamed;

/**
 * The result of a job that finishes on another thread: a number, or an outcome, once it is done.
 */
public interface AsyncResult
{
    Outcome getResult();

    void setValue(int value);

    void setResult(Outcome outcome);

    void await() throws InterruptedException;

    int getValue();

    void awaitTimeout(long millis) throws InterruptedException;

    boolean isDone();
}
