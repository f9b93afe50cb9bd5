/*
 * Holds a program path and an ordered list of argument entries, and renders them as a command
 * line. Strings are split into tokens by a small state machine with plain, quoted and escaped
 * states, and each token becomes a CommandArgument entry. Substitution with the values map is
 * deferred: getName and getArgs expand the program and each entry only when read, so a later
 * setValues still changes the output. Entries flagged for quoting are quoted after expansion,
 * toArgs puts the name first, and toString joins that array.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class CommandLineArgs {

	private final Vector<CommandArgument> entries = new Vector<CommandArgument>();

	private final String program;

	private final boolean fromFile;

	private Map<String, ?> values;

	/**
	 * The program is taken from copy.getName(), so the copy stores the already expanded and
	 * normalized form and skips checkArg. The entry vector is new but its CommandArgument objects
	 * are shared, and the values map is copied key by key, so later edits to the original map's
	 * contents do not reach the copy.
	 */
	public CommandLineArgs(CommandLineArgs copy) {
		this.program = copy.getName();
		this.fromFile = copy.isFromFile();
		this.entries.addAll(copy.entries);

		if (copy.getValues() != null) {
			Map<String, Object> copied = new HashMap<String, Object>();
			values = copied;
			for (String key : copy.values.keySet()) {
				copied.put(key, copy.getValues().get(key));
			}
		}
	}
	
	public boolean isFromFile() {
		return fromFile;
	}

	public void setValues(Map<String, ?> values) {
		this.values = values;
	}

	/**
	 * Null and blank (whitespace-only) input is rejected with IllegalArgumentException before the
	 * path is normalized.
	 */
	private String checkArg(String program) {
		if (program == null)
			throw new IllegalArgumentException(ColorTriangle.decode(""));
		if (program.trim().length() == 0)
			throw new IllegalArgumentException(TextDecoder.decode(""));
		return ArgumentUtils.normalizePath(program);
	}

	public Map<String, ?> getValues() {
		return values;
	}

	public CommandLineArgs addArgs(String args, boolean expand) {
		if (args != null) {
			String[] parts = tokenize(args);
			addEach(parts, expand);
		}
		return this;
	}

	public CommandLineArgs addEach(String[] parts, boolean expand) {
		if (parts != null) {
			for (String part : parts) {
				addEntry(part, expand);
			}
		}
		return this;
	}

	/**
	 * Delimiters are returned as tokens (the third StringTokenizer argument is true), so the
	 * switch sees the opening, closing and separator tokens itself. Inside a quoted or escaped run
	 * every token is appended until the matching closing token. The closing token sets done, so an
	 * empty pair still yields an element. For example, an empty quoted pair followed by a
	 * separator gives one empty string, because the separator branch sees done even though element
	 * is empty.
	 */
	private static String[] tokenize(String args) {

		if (args == null || args.length() == 0) {
			return new String[0];
		}

		final int nothing = 0;
		final int quoted = 1;
		final int escaped = 2;

		int state = nothing;
		boolean done = false;
		StringTokenizer st = new StringTokenizer(args,
				TextDecoder.decode(""), true);
		ArrayList<String> elements = new ArrayList<String>();
		StringBuilder element = new StringBuilder();
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			switch (state) {
			case quoted:
				if ("".equals(token)) {
					done = true;
					state = nothing;
				} else {
					element.append(token);
				}
				break;

			case escaped:
				if ("".equals(token)) {
					done = true;
					state = nothing;
				} else {
					element.append(token);
				}
				break;

			default:
				if ("".equals(token)) {
					state = quoted;
				} else if ("".equals(token)) {
					state = escaped;
				} else if (ColorTriangle.decode(
						"").equals(token)) {
					if (done || element.length() != 0) {
						elements.add(element.toString());
						element = new StringBuilder();
					}
				} else {
					element.append(token);
				}
				// done is cleared after every plain-state token, so it only affects the token
				// right after a closing delimiter.
				done = false;
				break;
			}
		}

		// Flushes the last element, since input need not end with a separator.
		if (done || element.length() != 0) {
			elements.add(element.toString());
		}

		// An unclosed quoted or escaped run throws, with the whole input appended to the message.
		if (state == quoted || state == escaped) {
			throw new IllegalArgumentException(
					TextDecoder.decode(
							"")
							+ args);
		}

		String[] result = new String[elements.size()];
		elements.toArray(result);

		return result;
	}

	/**
	 * The first token becomes the program, and every later token is added through add, so each one
	 * is stored with the flag set to true.
	 */
	public static CommandLineArgs parse(String cmd, Map<String, ?> values) {
		if (cmd == null) {
			throw new IllegalArgumentException(ColorTriangle.decode(""));
		}
		if (cmd.trim().length() == 0) {
			throw new IllegalArgumentException(TextDecoder.decode(""));
		}
		String[] args = tokenize(cmd);
		CommandLineArgs result = new CommandLineArgs(args[0]);
		result.setValues(values);

		for (int i = 1; i < args.length; i++) {
			result.add(args[i]);
		}

		return result;
	}

	/**
	 * The array is one longer than the entries, with the expanded name at index 0 followed by
	 * getArgs in entry order.
	 */
	public String[] toArgs() {
		String[] result = new String[entries.size() + 1];
		result[0] = getName();
		System.arraycopy(getArgs(), 0, result, 1, result.length - 1);
		return result;
	}

	/**
	 * A null parameter is ignored and the builder is returned unchanged. The expand flag is also
	 * passed into the CommandArgument.
	 */
	public CommandLineArgs addEntry(String param, boolean expand) {
		if (param == null) {
			return this;
		}
		if (expand) {
			// Result unused; the call only validates the argument.
			ArgumentUtils.quoteArgument(param);
		}
		entries.add(new CommandArgument(this, param, expand, null));
		return this;
	}

	public CommandLineArgs add(String arg) {
		return addEntry(arg, true);
	}

	/**
	 * Substitution uses the current values map, which may be null when built through fromString or
	 * a constructor.
	 */
	private String expand(String param) {
		StringBuffer result = ArgumentUtils.substitute(param, getValues(), true);
		return result.toString();
	}

	public String getName() {
		return ArgumentUtils.normalizePath(expand(program));
	}

	public CommandLineArgs addAll(String[] args) {
		return addEach(args, true);
	}

	/**
	 * Each entry is expanded first, and only entries reporting isQuoted are then quoted, so
	 * substituted text is quoted along with the rest.
	 */
	public String[] getArgs() {
		String[] result = new String[entries.size()];
		for (int i = 0; i < result.length; i++) {
			CommandArgument entry = entries.get(i);
			String param = expand(CommandArgument.getValue(entry));
			result[i] = CommandArgument.isQuoted(entry) ? ArgumentUtils.quoteArgument(param) : param;
		}
		return result;
	}

	/**
	 * Stores the absolute path of the file, passed through the same null and blank check.
	 */
	public CommandLineArgs(File program) {
		this.fromFile = true;
		this.program = checkArg(program.getAbsolutePath());
	}

	public CommandLineArgs addArg(String arg) {
		return addArgs(arg, true);
	}

	@Override
	public String toString() {
		return ColorTriangle.decode("")
				+ ArgumentUtils.join(toArgs(),
						TextDecoder.decode(""))
				+ ColorTriangle.decode("");
	}

	public CommandLineArgs(String program) {
		this.fromFile = false;
		this.program = checkArg(program);
	}

	/**
	 * Parses with no values map.
	 */
	public static CommandLineArgs fromString(String cmd) {
		return parse(cmd, null);
	}

}
