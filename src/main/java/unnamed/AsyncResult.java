package unnamed;

/**
 * The result of a job that finishes on another thread: a number, once it is done.
 */
public interface AsyncResult
{
    void setValue(int value);

    /**
     * setValue fills this number; read it once isDone returns true.
     */
    int getValue();

    boolean isDone();
}
