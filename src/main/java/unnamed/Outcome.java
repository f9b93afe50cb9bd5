package unnamed;

/**
 * How a job ended, with the code that stands for it.
 */
public interface Outcome
{
    /**
     * The outcome is told apart by this code.
     */
    int getCode();
}
