package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Guesses the languages of a name from its spelling. The rules of each kind of
 * name are read from a resource, one a line: a regular expression, the
 * languages joined by '+', and whether a match keeps only those languages
 * (true) or takes them away (false).
 */
public final class Dictionary {

    /**
     * This is filled lazily, with one dictionary per kind, and guarded by its own lock.
     */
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
        // Loading happens inside the lock, so each kind is read at most once, even with concurrent
        // callers.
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
        // A fixed locale makes the lower-casing the same on every platform, for example with no
        // dotless i under a Turkish default.
        String input = text.toLowerCase(Locale.ENGLISH);
        Set<String> found = new HashSet<String>(this.languages);
        // Rules apply in file order, and each one narrows what earlier rules left; a removing rule
        // never brings a language back.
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
        List<Rule> rules = new ArrayList<Rule>();
        for (String line : CharUtils.lines(name)) {
            List<String> parts = CharUtils.words(line);
            // Every line needs exactly three words, or loading fails and names the line.
            if (parts.size() != 3) {
                throw new IllegalArgumentException(ErrorStore.decode("") + line);
            }
            Set<String> ruleLanguages = new HashSet<String>(CharUtils.split(parts.get(1), '+'));
            // parseBoolean makes anything but true, in any case, a removing rule.
            rules.add(new Rule(Pattern.compile(parts.get(0)), ruleLanguages, Boolean.parseBoolean(parts.get(2))));
        }
        // The language set is wrapped read-only, and the rules list stays private.
        return new Dictionary(Collections.unmodifiableSet(languages), rules);
    }
}
