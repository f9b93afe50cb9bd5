package unnamed;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A rule of the phonetic encoding: where its text stands in the input between
 * its left and right context, it gives its phonemes. The rules of each kind
 * of name, mode and language are read from a resource on the class path, one
 * rule a line as four quoted parts: text, left context, right context and
 * phonemes; lines starting with two slashes are comments, a line starting
 * with '#' names a resource to include, comment blocks stand between slash-star
 * and star-slash lines. Phonemes are one phoneme or several
 * in parentheses split by '|', each perhaps followed by its languages in
 * square brackets joined by '+'.
 */
public class CharUtils {

    // rules read so far, by resource name
    private static final Map<String, List<CharUtils>> loaded = new HashMap<String, List<CharUtils>>();

    private final String text;
    private final CharMatcher leftContext;
    private final CharMatcher rightContext;
    private final IterableSource phonemes;

    public CharUtils(String text, String leftContext, String rightContext, IterableSource phonemes) {
        this.text = text;
        // The left context has to match right up to the rule's text, so '$' anchors it at its end.
        this.leftContext = pattern(leftContext + '$');
        // The right context has to follow the text at once, so '^' anchors it at its start.
        this.rightContext = pattern('^' + rightContext);
        this.phonemes = phonemes;
    }

    /** The text that the rule matches. */
    public String getText() {
        return this.text;
    }

    /** The phonemes that the rule gives. */
    public IterableSource toExpression() {
        return this.phonemes;
    }

    /** Whether the rule's text stands in the input at the index, between its contexts. */
    public boolean matchesAt(CharSequence input, int index) {
        // A negative index throws. An index past the end just fails the length check below.
        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }
        // Text "ch" at index 3 needs an input of at least 5 characters.
        int end = index + this.text.length();
        if (end > input.length()) {
            return false;
        }
        if (!input.subSequence(index, end).toString().equals(this.text)) {
            return false;
        }
        // The right context sees everything after the match, and the left context everything
        // before it.
        return this.rightContext.matches(input.subSequence(end, input.length()))
                && this.leftContext.matches(input.subSequence(0, index));
    }

    /** Whether the text starts with the given characters. */
    public static boolean matches(CharSequence text, CharSequence start) {
        // A longer prefix can't match, and an empty one always does.
        if (start.length() > text.length()) {
            return false;
        }
        for (int i = 0; i < start.length(); i++) {
            if (text.charAt(i) != start.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** The rules for the languages: those of the one language, else those for any. */
    public static List<CharUtils> getRules(Script script, Mode2 mode, Maybe languages) {
        // With no language present, the rules for Conditions.ANY are used.
        return languages.isPresent()
                ? getRulesForLanguage(script, mode, languages.getValue())
                : getRulesForLanguage(script, mode, Conditions.ANY);
    }

    /** The rules of the kind of name, the mode and the language. */
    public static List<CharUtils> getRulesForLanguage(Script script, Mode2 mode, String language) {
        // Locale.ROOT keeps the lower-cased mode name the same under every default locale.
        String name = String.format(ErrorStore.decode(""), script.getKey(),
                mode.name().toLowerCase(Locale.ROOT), language);
        // The lock is held across the load, so each resource is read at most once. Threads asking
        // for other names wait too.
        synchronized (loaded) {
            List<CharUtils> rules = loaded.get(name);
            if (rules == null) {
                // Every caller shares the cached list, so it is made unmodifiable.
                rules = Collections.unmodifiableList(load(name));
                loaded.put(name, rules);
            }
            return rules;
        }
    }

    private static List<CharUtils> load(String name) {
        List<CharUtils> rules = new ArrayList<CharUtils>();
        for (String line : lines(name)) {
            // lines() drops blank lines, so charAt(0) always has a character.
            if (line.charAt(0) == '#') {
                String include = line.substring(1).trim();
                // If the include has a first word, the name is what follows it: "#include x" gives
                // "x".
                int space = include.indexOf(' ');
                include = space < 0 ? include : include.substring(space + 1).trim();
                // Included rules go in where the include stands, so the rule order follows the
                // file order.
                rules.addAll(load(String.format(StringTable.decode(""), include)));
                continue;
            }
            List<String> parts = words(line);
            // Parts are split on white space, so a quoted part can't hold a space. Any count but
            // four fails with the line in the message.
            if (parts.size() != 4) {
                throw new IllegalArgumentException(ErrorStore.decode("") + line);
            }
            rules.add(new CharUtils(unquote(parts.get(0)), unquote(parts.get(1)), unquote(parts.get(2)),
                    parsePhonemes(unquote(parts.get(3)))));
        }
        return rules;
    }

    // the lines of a rule resource, trimmed, without comments and blank lines
    static List<String> lines(String name) {
        // A missing resource throws instead of giving no rules.
        InputStream in = CharUtils.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalArgumentException(ErrorStore.decode("") + name);
        }
        List<String> lines = new ArrayList<String>();
        // Read as UTF-8 whatever the platform default is.
        Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name());
        try {
            boolean inComment = false;
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine().trim();
                if (inComment) {
                    // The block ends on a line ending in star-slash, and that line is dropped too.
                    // The opening line is never checked for a close.
                    inComment = !(line.length() > 1 && line.charAt(line.length() - 2) == '*' && line.charAt(line.length() - 1) == '/');
                    continue;
                }
                if (line.length() > 1 && line.charAt(0) == '/' && line.charAt(1) == '*') {
                    inComment = true;
                    continue;
                }
                // && binds tighter than ||: a line is skipped when it is empty or starts with two
                // slashes.
                if (line.length() == 0 || line.charAt(0) == '/' && line.length() > 1 && line.charAt(1) == '/') {
                    continue;
                }
                lines.add(line);
            }
        } finally {
            scanner.close();
        }
        return lines;
    }

    // the parts of the line between white space
    static List<String> words(String line) {
        List<String> words = new ArrayList<String>();
        int start = -1;
        // Running i up to length() treats the end as white space, so the last word is kept: "a  b"
        // gives a and b.
        for (int i = 0; i <= line.length(); i++) {
            boolean space = i == line.length() || Character.isWhitespace(line.charAt(i));
            if (space && start >= 0) {
                words.add(line.substring(start, i));
                start = -1;
            } else if (!space && start < 0) {
                start = i;
            }
        }
        return words;
    }

    // the parts of the text between the separators, empty ones too
    static List<String> split(String text, char separator) {
        List<String> parts = new ArrayList<String>();
        int start = 0;
        // Separators at the ends give empty parts: "a||b" gives a, an empty part and b, and ""
        // gives one empty part.
        for (int i = text.indexOf(separator); i >= 0; i = text.indexOf(separator, start)) {
            parts.add(text.substring(start, i));
            start = i + 1;
        }
        parts.add(text.substring(start));
        return parts;
    }

    private static String unquote(String part) {
        // Removes one quote at each end where present. A lone '"' gives an empty string.
        int from = part.length() > 0 && part.charAt(0) == '"' ? 1 : 0;
        int to = part.length() > from && part.charAt(part.length() - 1) == '"' ? part.length() - 1 : part.length();
        return part.substring(from, to);
    }

    // one phoneme, or several in parentheses split by '|'
    private static IterableSource parsePhonemes(String expression) {
        // Both parentheses are needed: "(a|b)" gives two phonemes, while "(a" stays one phoneme.
        if (expression.length() > 1 && expression.charAt(0) == '(' && expression.charAt(expression.length() - 1) == ')') {
            List<TaggedText> phonemes = new ArrayList<TaggedText>();
            for (String part : split(expression.substring(1, expression.length() - 1), '|')) {
                phonemes.add(parsePhoneme(part));
            }
            return new TaggedTextHolder(phonemes);
        }
        return parsePhoneme(expression);
    }

    // a phoneme, perhaps followed by its languages in square brackets
    private static TaggedText parsePhoneme(String phoneme) {
        int open = phoneme.indexOf('[');
        if (open < 0) {
            // A phoneme without brackets gets Conditions.secondaryFilter as its languages.
            return new TaggedText(phoneme, Conditions.secondaryFilter);
        }
        // A '[' requires ']' as the last character, or loading fails.
        if (phoneme.charAt(phoneme.length() - 1) != ']') {
            throw new IllegalArgumentException(ErrorStore.decode("") + phoneme);
        }
        // "d[en+de]" gives phoneme d with languages en and de. The set drops repeated languages.
        String languages = phoneme.substring(open + 1, phoneme.length() - 1);
        Set<String> set = new HashSet<String>(split(languages, '+'));
        return new TaggedText(phoneme.substring(0, open), EnumeratedStringSet.of(set));
    }

    /**
     * The matcher of a context: a regular expression, matched the quick way where
     * it is plain text or one bracketed class of characters anchored at the
     * start ('^'), the end ('$') or both.
     */
    private static CharMatcher pattern(final String regex) {
        boolean atStart = regex.length() > 0 && regex.charAt(0) == '^';
        boolean atEnd = regex.length() > 0 && regex.charAt(regex.length() - 1) == '$' && (!atStart || regex.length() > 1);
        // Drops the anchors. With both present, content is what lies between them.
        final String content = regex.substring(atStart ? 1 : 0, atEnd ? regex.length() - 1 : regex.length());
        if (content.indexOf('[') < 0) {
            if (atStart && atEnd) {
                return new StringMatcher(content);
            }
            // An anchored empty context matches any input.
            if ((atStart || atEnd) && content.length() == 0) {
                return new AcceptAllFilter();
            }
            if (atStart) {
                return new PatternMatcher(content);
            }
            // Left contexts land here, because the constructor appends '$'.
            if (atEnd) {
                return new CharMatcher() {
                    public boolean matches(CharSequence input) {
                        // Input shorter than content gives a negative start and no match.
                        int from = input.length() - content.length();
                        return from >= 0 && input.subSequence(from, input.length()).toString().equals(content);
                    }
                };
            }
        } else if (content.charAt(0) == '[' && content.charAt(content.length() - 1) == ']'
                && content.indexOf('[', 1) < 0 && (atStart || atEnd)) {
            // Reached only for one bracketed class with no nested '[' and at least one anchor. A
            // leading '^' inside negates it, so "[^aeiou]" matches any other character.
            boolean negate = content.length() > 2 && content.charAt(1) == '^';
            final String chars = content.substring(negate ? 2 : 1, content.length() - 1);
            // the matchers take whether the character is to be in the class
            final boolean inClass = !negate;
            if (atStart && atEnd) {
                return new PrefixCharMatcher(chars, inClass);
            }
            if (atStart) {
                return new FirstCharMatcher(chars, inClass);
            }
            return new CharMatcher() {
                public boolean matches(CharSequence input) {
                    // Empty input never matches, not even a negated class.
                    return input.length() > 0
                            && CharLookup.contains(chars, input.charAt(input.length() - 1)) == inClass;
                }
            };
        }
        // Everything else is compiled whole, anchors included, so find() still honours them. A
        // malformed pattern throws while the rules load.
        final Pattern compiled = Pattern.compile(regex);
        return new CharMatcher() {
            public boolean matches(CharSequence input) {
                return compiled.matcher(input).find();
            }
        };
    }
}
