package unnamed;

import java.util.regex.Pattern;

/**
 * The condition of the conditional count and sum functions, made from their
 * criteria operand. A number or truth value matches equal cells. A text may
 * start with one of the operators = &lt;&gt; &lt; &lt;= &gt; &gt;= (= when
 * none) followed by a number, compared with the numbers of the cells, or by a
 * text, compared with the texts of the cells ignoring case, where ? stands for
 * any character, * for any run of characters and ~ makes the next one plain.
 * An empty text matches blank cells.
 */
public final class CriteriaMatcher implements ItemFilter {

	/**
	 * Two-character operators come first, so "<=5" is read as <= and 5, not as < and "=5".
	 */
	private static final String[] OPERATORS = {"<=", ">=", "<>", "<", ">", "="};

	private final String operator;
	private final Double number;
	private final Boolean truth;
	private final String text;
	// the text as a pattern, made once for all the cells it is matched against
	private final Pattern pattern;

	public CriteriaMatcher(FileEntry criteria) {
		// Checked before Valued, so a truth value is never taken as a number.
		if (criteria instanceof BoolValue) {
			operator = "=";
			truth = Boolean.valueOf(((BoolValue) criteria).booleanValue());
			number = null;
			text = null;
			pattern = null;
		} else if (criteria instanceof Valued) {
			operator = "=";
			number = Double.valueOf(((Valued) criteria).getValue());
			truth = null;
			text = null;
			pattern = null;
		} else {
			// Any other operand counts as an empty text, which matches blank cells.
			String s = criteria instanceof StringValue ? ((StringValue) criteria).getString() : "";
			String op = "=";
			for (int i = 0; i < OPERATORS.length; i++) {
				if (s.startsWith(OPERATORS[i])) {
					op = OPERATORS[i];
					s = s.substring(op.length());
					break;
				}
			}
			operator = op;
			// When a number comes back, cells are compared as numbers. Otherwise the text rules
			// below apply.
			number = s.length() == 0 ? null : ScriptConversions.parseNumber(s);
			truth = null;
			text = s;
			pattern = toPattern(s);
		}
	}

	public boolean accept(FileEntry cell) {
		if (truth != null) {
			return cell instanceof BoolValue && ((BoolValue) cell).booleanValue() == truth.booleanValue();
		}
		if (number != null) {
			// Truth values never match a number criterion. A cell that is not a number matches
			// only with <>.
			if (cell instanceof Valued && !(cell instanceof BoolValue)) {
				double d = ((Valued) cell).getValue();
				// Exact comparison of doubles: 0.1 + 0.2 does not equal 0.3.
				return test(d < number.doubleValue() ? -1 : d > number.doubleValue() ? 1 : 0);
			}
			return operator.equals("<>");
		}
		boolean blank = cell == NodeTypes.BLANK
				|| (cell instanceof StringValue && ((StringValue) cell).getString().length() == 0);
		// An empty criterion such as "=" or "<>": = matches blank cells, and <> matches every
		// other cell.
		if (text.length() == 0) {
			return operator.equals("<>") ? !blank : blank;
		}
		if (!(cell instanceof StringValue)) {
			return operator.equals("<>");
		}
		String value = ((StringValue) cell).getString();
		if (operator.equals("=") || operator.equals("<>")) {
			boolean match = pattern.matcher(value).matches();
			return operator.equals("=") == match;
		}
		// The ordering operators compare texts ignoring case, with no wildcards: "<b" matches
		// "Apple".
		return test(value.compareToIgnoreCase(text));
	}

	private boolean test(int cmp) {
		switch (operator) {
			case "<":
				return cmp < 0;
			case "<=":
				return cmp <= 0;
			case ">":
				return cmp > 0;
			case ">=":
				return cmp >= 0;
			case "<>":
				return cmp != 0;
			default:
				return cmp == 0;
		}
	}

	private static Pattern toPattern(String s) {
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A trailing ~ has nothing to escape, so it is matched as itself.
			if (c == '~' && i + 1 < s.length()) {
				i++;
				regex.append(Pattern.quote(String.valueOf(s.charAt(i))));
			} else if (c == '?') {
				regex.append('.');
			} else if (c == '*') {
				regex.append(".*");
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		// With DOTALL, ? and * also span line breaks, and UNICODE_CASE ignores case beyond ASCII.
		// For example, "a?c*" matches "ABCdef".
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
	}
}
