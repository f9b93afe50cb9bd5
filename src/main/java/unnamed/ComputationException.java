package unnamed;

import java.io.IOException;

/**
 * A command that failed: the exit value it gave, and the cause where there is one.
 */
public class ComputationException extends IOException {

    /**
     * The exit value counted as a failure, or the fixed code the caller gives when there is none.
     */
    private final int exitValue;

    public ComputationException(String message, int exitValue, Exception cause) {
        super(message, cause);
        this.exitValue = exitValue;
    }

    public int getExitValue() {
        return exitValue;
    }
}
