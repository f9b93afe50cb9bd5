package unnamed;

/**
 * Told how a command that runs in the background ended.
 */
public interface ResultCallback {
    /** The command ended with this exit value. */
    void onResult(int exitValue);

    /** The command failed or could not be run. */
    void onError(ComputationException e);
}
