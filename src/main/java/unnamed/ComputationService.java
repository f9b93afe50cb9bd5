package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Runs commands through a process launcher in a working folder, pumps their output and error
 * streams into one output and gives their exit value; an exit value that the launcher takes
 * for a failure is an error.
 */
public class ComputationService {
    private final ProcessLauncher2 launcher;
    private final File workingDirectory;
    private final OutputStream output;

    public ComputationService(ProcessLauncher2 launcher, File workingDirectory, OutputStream output) {
        this.launcher = launcher;
        this.workingDirectory = workingDirectory;
        this.output = output;
    }

    /** Runs the command in a thread of its own; the callback hears how it ended. */
    public Thread execute(CommandLineArgs command, Map environment, ResultCallback callback) {
        // As a daemon, a running command does not keep the JVM alive.
        Thread thread = new Thread(new ComputationTask(this, command, environment, callback));
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    static File getContext(ComputationService service) {
        return service.workingDirectory;
    }

    static OutputStream getOptions(ComputationService service) {
        return service.output;
    }

    static int compute(ComputationService service, CommandLineArgs command, Map environment, File directory,
            OutputStream output) throws IOException {
        // A folder that is given but isn't a directory fails before launching. A null folder is
        // allowed.
        if (directory != null && !directory.isDirectory()) {
            throw new ComputationException(directory.getPath(), -559038737, null);
        }
        Process process = service.launcher.launchIn(command, environment, directory);
        // Closing the input lets a program that reads it see the end instead of waiting.
        process.getOutputStream().close();
        // Both streams are pumped at the same time into the one output, so their text may
        // interleave.
        StreamPump outPump = new StreamPump(process.getInputStream(), output);
        StreamPump errPump = new StreamPump(process.getErrorStream(), output);
        Thread outThread = new Thread(outPump);
        Thread errThread = new Thread(errPump);
        outThread.start();
        errThread.start();
        int exitValue;
        try {
            exitValue = process.waitFor();
            // Waits for both pumps, so all output is written before returning.
            outThread.join();
            errThread.join();
        } catch (InterruptedException e) {
            // On interrupt the program is stopped and the interrupt flag is set again for the
            // caller.
            process.destroy();
            Thread.currentThread().interrupt();
            throw new ComputationException(command.toString(), -559038737, e);
        }
        // The launcher alone decides which exit values are failures.
        if (service.launcher.isFailure(exitValue)) {
            throw new ComputationException(command.toString(), exitValue, null);
        }
        return exitValue;
    }
}
