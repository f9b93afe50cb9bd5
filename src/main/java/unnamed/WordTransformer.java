/*
 * Converts a word or phrase by normalizing it, splitting it into pieces by script, and running
 * ParseCursor rule passes over a character matrix. convert guesses a token from the script's
 * Dictionary and hands off to convertWithToken, which may call convert again for prefixed forms
 * and for multi-piece input. A first pass uses BASE-mode rules. applyRules then runs the space
 * rules and then the mode's token rules over each alternative, and the resulting ExpressionSet is
 * rendered to a string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

@SuppressWarnings({ "unused", "rawtypes" })
public class WordTransformer {

	private final Script script;
	private final Mode2 mode;
	// When true, all pieces are joined and transformed as one string instead of each piece being
	// converted on its own.
	private final boolean compact;
	private final Dictionary dictionary;

	// Fixed word sets for each script, built once and made unmodifiable. EXPANDED uses them as
	// prefixes; the other two scripts drop them from the pieces.
	private static final Map<Script, Set<String>> exceptions = new EnumMap<Script, Set<String>>(Script.class);

	static {
		exceptions.put(Script.FILTERED, Collections.unmodifiableSet(new HashSet<String>(
				Arrays.asList(StringTable.decode(""), ErrorStore.decode(""), StringTable.decode(""), ErrorStore.decode(""), StringTable.decode(""),
						ErrorStore.decode("" )))));
		exceptions.put(Script.LAST_SEGMENT, Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(StringTable.decode(""), ErrorStore.decode(""), StringTable.decode(""),
				ErrorStore.decode(""), StringTable.decode(""), ErrorStore.decode(""), StringTable.decode(""), ErrorStore.decode(""), StringTable.decode(""),
				ErrorStore.decode(""), StringTable.decode(""), ErrorStore.decode(""), "", StringTable.decode(""), ErrorStore.decode(""), StringTable.decode("")))));
		exceptions.put(Script.EXPANDED,
				Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(ErrorStore.decode(""), StringTable.decode(""),
						ErrorStore.decode(""), StringTable.decode(""), ErrorStore.decode(""), StringTable.decode(""), ErrorStore.decode(""), StringTable.decode(""),
						ErrorStore.decode("" ), StringTable.decode(""), "", ErrorStore.decode(""), StringTable.decode(""), ErrorStore.decode("")))));
	}

	private static CharSequence makeMatrix(final CharSequence s) {
		// Allocates length × length slots, so a 20-character input needs 400 references.
		CharSequence[][] cache = new CharSequence[s.length()][s.length()];
		return new CharSequenceMatrix(s, cache);
	}

	// The separator goes only between items, and an empty iterable yields an empty string.
	private static String join(Iterable<String> source, String on) {
		StringBuilder result = new StringBuilder();
		Iterator iter = source.iterator();
		if (iter.hasNext()) {
			result.append((String) iter.next());
		}
		while (iter.hasNext()) {
			result.append(on).append((String) iter.next());
		}
		return result.toString();
	}

	public boolean isCompact() {
		return this.compact;
	}

	@SuppressWarnings("unchecked")
	public String convert(String input) {
		Maybe token = dictionary.guess(input);
		return convertWithToken(input, token);
	}

	public String convertWithToken(String input, Maybe token) {
		// Three rule lists: BASE-mode rules for the token, space rules from a fixed language key,
		// and the instance mode's rules for the token.
		@SuppressWarnings("unchecked")
		List<CharUtils> spcRules = CharUtils.getRules(script, Mode2.BASE, token);
		@SuppressWarnings("unchecked")
		List<CharUtils> spaceRules = CharUtils.getRulesForLanguage(script, mode, ErrorStore.decode(""));
		@SuppressWarnings("unchecked")
		List<CharUtils> tokenRules = CharUtils.getRules(script, mode, token);

		// Locale.ENGLISH keeps lower-casing independent of the default locale, for example for the
		// letter I.
		input = input.toLowerCase(Locale.ENGLISH).replace('-', ' ').trim();
		if ((script == Script.EXPANDED) && (input.length() >= 2) && (input.substring(0, 2).equals(StringTable.decode("")))) {
			String first = input.substring(2);
			String beng = ErrorStore.decode("") + first;
			return StringTable.decode("") + convert(first) + ErrorStore.decode("") + convert(beng) + StringTable.decode("");
		}
		if (script == Script.EXPANDED) {
			// HashSet order decides which prefix wins if several match. The first match returns
			// the converted remainder combined with the converted prefix plus remainder, joined
			// without the separator.
			for (String str1 : exceptions.get(script)) {
				if (!input.startsWith(str1 + ErrorStore.decode("")))
					continue;
				String first = input.substring(str1.length() + 1);
				String beng = str1 + first;
				return StringTable.decode("") + convert(first) + ErrorStore.decode("") + convert(beng)
				+ StringTable.decode("");
			}
		}
		List<String> syllables = Arrays.asList(input.split(ErrorStore.decode("")));
		List<String> sources = new ArrayList<String>();
		switch (script) {
		case EXPANDED:
			sources.addAll(syllables);
			break;
		case LAST_SEGMENT:
			for (Iterator<String> iter = syllables.iterator(); iter.hasNext();) {
				String syl = (String) iter.next();
				String[] sylParts = syl.split("");
				// For LAST_SEGMENT, only the last element of each piece's split is kept.
				String finalPart = sylParts[(sylParts.length - 1)];
				sources.add(finalPart);
			}
			sources.removeAll(exceptions.get(script));
			break;
		case FILTERED:
			sources.addAll(syllables);
			
			sources.removeAll(exceptions.get(script));
			break;
		default:
			throw new IllegalStateException(StringTable.decode("") + script);
		}
		// compact joins the pieces and falls through to the rule passes. A single piece is
		// processed directly. Several pieces are each converted recursively, with a fresh token
		// guessed for each, and substring(1) removes the first character of the joined text.
		if (compact) {
			input = join(sources, ErrorStore.decode(""));
		} else if (sources.size() == 1) {
			input = (String) sources.iterator().next();
		} else {
			StringBuilder sb = new StringBuilder();
			for (String piece : sources) {
				sb.append("").append(convert(piece));
			}
			return sb.substring(1);
		}
		int pos = 0;
		ExpressionSet cursor = ExpressionSet.ofSingle(token);
		CharSequence source = makeMatrix(input);
		// Each advance returns the next position and the updated alternatives; the loop relies on
		// the position moving forward until it reaches the end.
		while (pos < source.length()) {
			ParseCursor pc = new ParseCursor(spcRules, source, cursor, pos).advance();
			pos = pc.getPosition();
			cursor = pc.getResult();
		}
		cursor = applyRules(cursor, spaceRules);
		cursor = applyRules(cursor, tokenRules);

		return cursor.render();
	}

	// Runs the rules over each alternative's text on its own, starting from that alternative's
	// metadata. Characters that no rule matches are appended literally. Results go into a TreeSet
	// ordered by TaggedText.COMPARATOR, so alternatives it treats as equal collapse into one. A
	// null rule list throws, and an empty one returns the set unchanged.
	private ExpressionSet applyRules(ExpressionSet cursor, List<CharUtils> spcRules) {
		if (spcRules == null)
			throw new NullPointerException(StringTable.decode(""));
		if (spcRules.isEmpty()) {
			return cursor;
		}
		Set<TaggedText> results = new TreeSet<TaggedText>(TaggedText.COMPARATOR);
		for (TaggedText mcursor : cursor.getMembers()) {
			ExpressionSet local;
			CharSequence source;
			ParseCursor pc;
			int pos;

			for (local = ExpressionSet.ofSingle(mcursor.getMetadata()), source = makeMatrix(
					mcursor.getText()), pos = 0; pos < source.length(); pos = pc.getPosition()) {
				pc = new ParseCursor(spcRules, source, local, pos).advance();
				boolean matched = pc.isMatched();
				local = pc.getResult();
				if (matched)
					continue;
				local = local.applyTo(source.subSequence(pos, pos + 1));
			}

			results.addAll(local.getMembers());
		}
		return new ExpressionSet(results, null);
	}

	public WordTransformer(final Script script, final Mode2 mode, final boolean compact) {
		// BASE mode is rejected here; convertWithToken already applies BASE rules in its first
		// pass.
		if (mode == Mode2.BASE) {
			throw new IllegalArgumentException(ErrorStore.decode("")
					+ Mode2.BASE);
		}
		this.script = script;
		this.mode = mode;
		this.compact = compact;
		this.dictionary = Dictionary.forScript(script);
	}

	public Script getScript() {
		return this.script;
	}

	public Dictionary getDictionary() {
		return this.dictionary;
	}

	public Mode2 getMode() {
		return this.mode;
	}
}
