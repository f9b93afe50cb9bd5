package unnamed;

import java.io.File;
import java.util.Map;

/**
 * Helpers for the arguments of a command line: file separators, quoting, substitution of
 * ${name} placeholders and joining.
 */
public class ArgumentUtils {

	private ArgumentUtils() {
	}

	/** The path with both kinds of separator turned into the separator of this system. */
	public static String normalizePath(String path) {
		return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}

	/**
	 * The argument, trimmed and without enclosing quotes, quoted again where it needs it: in
	 * single quotes where it holds double quotes, in double quotes where it holds single quotes
	 * or spaces. An argument holding both kinds of quote can't be quoted.
	 */
	public static String quoteArgument(String argument) {
		String cleaned = argument.trim();
		// Strips matching outer quote pairs again and again. "'a b'" loses both layers, then gets
		// double quotes back for its space. A lone quote character is kept.
		while (cleaned.length() > 1 && (cleaned.startsWith("\"") && cleaned.endsWith("\"")
				|| cleaned.startsWith("'") && cleaned.endsWith("'"))) {
			cleaned = cleaned.substring(1, cleaned.length() - 1);
		}
		if (cleaned.indexOf('"') >= 0) {
			if (cleaned.indexOf('\'') >= 0) {
				// Both kinds of quote appear inside, so neither kind of quoting can hold the text.
				throw new IllegalArgumentException(cleaned);
			}
			return '\'' + cleaned + '\'';
		}
		if (cleaned.indexOf('\'') >= 0 || cleaned.indexOf(' ') >= 0) {
			return '"' + cleaned + '"';
		}
		return cleaned;
	}

	/**
	 * The text with each ${name} replaced by the value of name in the map. A name without value
	 * stays as it is where lenient, else it is an error.
	 */
	public static StringBuffer substitute(String text, Map<String, ?> values, boolean lenient) {
		StringBuffer result = new StringBuffer();
		// Null or empty text gives an empty buffer, even when values is null.
		if (text == null || text.length() == 0) {
			return result;
		}
		int pos = 0;
		while (pos < text.length()) {
			int start = text.indexOf("${", pos);
			// With no closing brace after "${", the rest of the text is copied as it stands.
			int end = start < 0 ? -1 : text.indexOf('}', start + 2);
			if (end < 0) {
				result.append(text.substring(pos));
				break;
			}
			result.append(text, pos, start);
			// The name runs to the first closing brace, so "${a${b}}" looks up the name "a${b".
			String name = text.substring(start + 2, end);
			// A null map counts as holding no values, so every name is missing.
			Object value = values == null ? null : values.get(name);
			if (value != null) {
				result.append(value instanceof File ? ((File) value).getAbsolutePath() : value.toString());
			} else if (lenient) {
				// Copies "${name}" back exactly, closing brace included.
				result.append(text, start, end + 1);
			} else {
				throw new IllegalArgumentException(name);
			}
			// Scanning resumes after the brace, so substituted values are never scanned for
			// placeholders.
			pos = end + 1;
		}
		return result;
	}

	/** The parts with the separator between them. */
	public static String join(String[] parts, String separator) {
		return String.join(separator, parts);
	}
}
