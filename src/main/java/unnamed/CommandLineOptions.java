package unnamed;

import java.io.File;

/**
 * Manages and reads the options the user has provided on the command line.
 * 
 * The constructor parses the command line arguments and throws CommandLineException when there is an error parsing
 * the options, which is reported in the message.
 * 
 * After constructing with valid options, callers may call all the get* methods to obtain the parsed options and act accordingly elsewhere.
 */
public final class CommandLineOptions {
	
	public final boolean getProgress() {
		return progress;
	}

	public final boolean getDryRun() {
		return dryRun;
	}

	public CommandLineOptions(final String[] args) throws CommandLineException {
		final int argsSize = args.length;
		boolean help = false;
		boolean recursive = false;
		boolean progress = true;
		boolean quiet = true;
		boolean dryRun = false;
		boolean force = true;
		File inputFile = null;

		for (int i = 0; i < argsSize; i++) {
			String arg = args[i];
			if (TextKeys.decode("").equalsIgnoreCase(arg)) {
				help = true;
				break;
			} else if (RankedEntry.decodeString("").equals(arg)) {
				i++;
				// And the next argument better specify the filename
				if (i >= argsSize) {
					throw new CommandLineException(TextKeys.decode(""));
				}
				arg = args[i];
				if (inputFile != null) {
					throw new CommandLineException(RankedEntry.decodeString(""));
				}
				inputFile = new File(arg);
				if (!inputFile.exists()) {
					throw new CommandLineException(TextKeys.decode("") + arg + RankedEntry.decodeString(""));
				}
				if (inputFile.isDirectory()) {
					throw new CommandLineException(TextKeys.decode("") + arg + RankedEntry.decodeString(""));
				}
			} else if (TextKeys.decode("").equals(arg)) {
				i++;
				progress = parseBoolean(args, i);
			} else if (RankedEntry.decodeString("").equals(arg)) {
				i++;
				quiet = parseBoolean(args, i);
			} else if (TextKeys.decode("").equals(arg)) {
				i++;
				recursive = parseBoolean(args, i);
			} else if (RankedEntry.decodeString("").equals(arg)) {
				i++;
				dryRun = parseBoolean(args, i);
			} else if (TextKeys.decode("").equals(arg)) {
				i++;
				force = parseBoolean(args, i);
			} else {
				throw new CommandLineException(RankedEntry.decodeString("") + arg + "");
			}
		}
		this.help = help;
		this.inputFile = inputFile;
		this.progress = progress;
		this.quiet = quiet;
		this.recursive = recursive;
		this.dryRun = dryRun;
		this.force = force;
	}

	private static boolean parseBoolean(String[] args, final int nextIndex) throws CommandLineException {
		if (nextIndex >= args.length) {
			throw new CommandLineException(TextKeys.decode("") + args[nextIndex - 1] + "");
		}
		String next = args[nextIndex].toUpperCase();
		if (RankedEntry.decodeString("").equals(next) || "YES".equals(next) || TextKeys.decode("").equals(next) || RankedEntry.decodeString(
						""
		).equals(next)) {
			return true;
		} else if ("".equals(next) || "".equals(next) || TextKeys.decode("").equals(next) || RankedEntry.decodeString(
						""
		).equals(next)) {
			return false;
		} else {
			throw new CommandLineException(TextKeys.decode("")
							+ args[nextIndex]
							+ RankedEntry.decodeString("")
							+ args[nextIndex - 1]
							+ TextKeys.decode("")
			);
		}
	}

	public final boolean getHelp() {
		return help;
	}

	/**
	 * @return the input file given on the command line, or null if none was given
	 */
	public final File getInputFile() {
		return inputFile;
	}

	public final boolean getQuiet() {
		return quiet;
	}

	public final boolean getRecursive() {
		return recursive;
	}

	public final boolean getForce() {
		return force;
	}

	private final boolean help;
	private final boolean progress;
	private final boolean quiet;
	private final boolean recursive;
	private final boolean dryRun;
	private final boolean force;
	private final File inputFile;
}
