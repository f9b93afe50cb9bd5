package unnamed;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Guesses the languages of a name from its spelling. The rules of each kind of
 * name are read from a resource, one a line: a regular expression, the
 * languages joined by '+', and whether a match keeps only those languages
 * (true) or takes them away (false).
 */
public final class Dictionary {

    private static final Map<Script, Dictionary> dictionaries = new EnumMap<Script, Dictionary>(Script.class);

    private final Set<String> languages;
    private final List<Rule> rules;

    private static final class Rule {
        private final Pattern pattern;
        private final Set<String> languages;
        private final boolean accept;

        private Rule(Pattern pattern, Set<String> languages, boolean accept) {
            this.pattern = pattern;
            this.languages = languages;
            this.accept = accept;
        }
    }

    private Dictionary(Set<String> languages, List<Rule> rules) {
        this.languages = languages;
        this.rules = rules;
    }

    /** The dictionary of the kind of name. */
    public static Dictionary forScript(Script script) {
        synchronized (dictionaries) {
            Dictionary dictionary = dictionaries.get(script);
            if (dictionary == null) {
                dictionary = load(String.format(ErrorStore.decode(""), script.getKey()),
                        Conditions.forType(script).getWords());
                dictionaries.put(script, dictionary);
            }
            return dictionary;
        }
    }

    /** The languages that the name may be in; any language where the rules leave none. */
    public Maybe guess(String text) {
        String input = text.toLowerCase(Locale.ENGLISH);
        Set<String> found = new HashSet<String>(this.languages);
        for (Rule rule : this.rules) {
            if (rule.pattern.matcher(input).find()) {
                if (rule.accept) {
                    found.retainAll(rule.languages);
                } else {
                    found.removeAll(rule.languages);
                }
            }
        }
        Maybe result = EnumeratedStringSet.of(found);
        return result == Conditions.primaryFilter ? Conditions.secondaryFilter : result;
    }

    private static Dictionary load(String name, Set<String> languages) {
        InputStream in = Dictionary.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalArgumentException(ErrorStore.decode("") + name);
        }
        List<Rule> rules = new ArrayList<Rule>();
        Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name());
        try {
            boolean inComment = false;
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine().trim();
                if (inComment) {
                    inComment = !(line.length() > 1 && line.charAt(line.length() - 2) == '*' && line.charAt(line.length() - 1) == '/');
                    continue;
                }
                if (line.length() > 1 && line.charAt(0) == '/' && line.charAt(1) == '*') {
                    inComment = true;
                    continue;
                }
                if (line.length() == 0 || line.charAt(0) == '/' && line.length() > 1 && line.charAt(1) == '/') {
                    continue;
                }
                List<String> words = new ArrayList<String>();
                int from = -1;
                for (int i = 0; i <= line.length(); i++) {
                    boolean space = i == line.length() || Character.isWhitespace(line.charAt(i));
                    if (space && from >= 0) {
                        words.add(line.substring(from, i));
                        from = -1;
                    } else if (!space && from < 0) {
                        from = i;
                    }
                }
                String[] parts = words.toArray(new String[0]);
                if (parts.length != 3) {
                    throw new IllegalArgumentException(ErrorStore.decode("") + line);
                }
                Set<String> ruleLanguages = new HashSet<String>();
                int start = 0;
                for (int i = parts[1].indexOf('+'); i >= 0; i = parts[1].indexOf('+', start)) {
                    ruleLanguages.add(parts[1].substring(start, i));
                    start = i + 1;
                }
                ruleLanguages.add(parts[1].substring(start));
                rules.add(new Rule(Pattern.compile(parts[0]), ruleLanguages, Boolean.parseBoolean(parts[2])));
            }
        } finally {
            scanner.close();
        }
        return new Dictionary(Collections.unmodifiableSet(languages), rules);
    }
}
