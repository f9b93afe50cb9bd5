/*
 * Starts a process with Runtime.exec from a command's arguments and an environment map turned into
 * entries; subclasses supply launches in a base directory, and any nonzero exit value counts as
 * failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public abstract class ProcessLauncher3 implements ProcessLauncher2 {
	public Process launch(CommandLineArgs command, Map<String, String> environment) throws IOException {

		String[] envLines = EnvParser.toEntries(environment);
		return Runtime.getRuntime().exec(command.toArgs(), envLines);

	}

	public abstract Process launchIn(CommandLineArgs command, Map<String, String> environment, File base) throws IOException;
	public boolean isFailure(int exitValue) {

		return exitValue != 0;

	}
}
