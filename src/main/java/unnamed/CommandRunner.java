package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Runs a {@link CommandLine} and waits for it; a program that outlives the timeout is stopped.
 */
public class CommandRunner {
    // the exit value reported for a program that was stopped
    public static final int KILLED = -1;

    private Timeout timeout = null;

    public void setTimeout(Timeout timeout) {
        this.timeout = timeout;
    }

    // the program's exit value
    public int run(CommandLine commandLine) throws IOException {
        ProcessBuilder pb = new ProcessBuilder(commandLine.toCommand());
        // Error output is merged into the normal output, so one reader drains both. An undrained
        // pipe can fill and block the program.
        pb.redirectErrorStream(true);
        final Process process = pb.start();
        final InputStream output = process.getInputStream();
        Thread drain = new Thread() {
            public void run() {
                byte[] buf = new byte[4096];
                try {
                    while (output.read(buf) >= 0) {
                        // the output is not kept
                    }
                } catch (IOException ignored) {
                }
            }
        };
        // As a daemon, a reader still blocked on the stream does not keep the JVM running.
        drain.setDaemon(true);
        drain.start();
        try {
            if (timeout == null) {
                return process.waitFor();
            }
            // A program still running at the timeout is killed and reported as KILLED instead of
            // an exit value.
            if (!process.waitFor(timeout.getMillis(), TimeUnit.MILLISECONDS)) {
                process.destroyForcibly();
                return KILLED;
            }
            return process.exitValue();
        } catch (InterruptedException e) {
            // On interrupt the program is killed and the interrupt flag is set again for the
            // caller.
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            return KILLED;
        }
    }
}
