/*
 * Starts an external process through Runtime.exec with the given arguments, environment and
 * working directory, and returns the process.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * ProcessLauncher implementation that starts the process through Runtime.exec.
 *
 */
public class ProcessLauncher extends ProcessLauncher3 {

    @Override
    public Process launchIn(CommandLineArgs arguments, Map<String, String> environment, File workDir)
            throws IOException {
        final String[] env = EnvParser.toEntries(environment);
        // exec receives the argument array directly, with no shell in between.
        final Process result =
            Runtime.getRuntime().exec(arguments.toArgs(), env, workDir);
        return result;
    }

}
