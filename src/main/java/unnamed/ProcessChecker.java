package unnamed;

/**
 * Queries a Process for its finished and running states, and supplies a timeout value.
 */
public interface ProcessChecker {
    boolean isFinished(Process process);
    int getTimeout();
    boolean isRunning(Process process);
}
