package unnamed;

/**
 * One argument of a command line: its text and whether it is quoted when the command is built.
 */
public class CommandArgument {

	public final CommandLineArgs owner;

	private final String value;

	private final boolean quoted;

	/**
	 * @param owner the command line the argument belongs to
	 * @param value the text of the argument (trimmed)
	 * @param quoted whether the argument is quoted where it holds spaces or quotes
	 * @param unused the calls give nothing here
	 */
	public CommandArgument(CommandLineArgs owner, String value, boolean quoted, Object unused) {
		this.owner = owner;
		// The text is trimmed, so surrounding spaces never reach the command. A null value throws
		// NullPointerException.
		this.value = value.trim();
		this.quoted = quoted;
	}

	/**
	 * Static accessors take the argument whose fields they read.
	 */
	public static String getValue(CommandArgument argument) {
		return argument.value;
	}

	public static boolean isQuoted(CommandArgument argument) {
		return argument.quoted;
	}
}
