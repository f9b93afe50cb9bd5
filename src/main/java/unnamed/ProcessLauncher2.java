/*
 * Declares launching a Process from command-line arguments and an environment map, optionally in a
 * given working directory, plus a test of whether an exit value counts as failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface ProcessLauncher2 {
    Process launch(final CommandLineArgs command, final Map<String, String> environment) throws IOException;
    
    boolean isFailure(final int exitValue);
    
    Process launchIn(final CommandLineArgs command, final Map<String, String> environment, final File workingDirectory) throws IOException;
}
