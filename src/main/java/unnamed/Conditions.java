package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import solvazo.photo.ReferencePoints;

/**
 * Declares uses for Word lists: a list of words for each type as well
 * as filtering words.
 */
public class Conditions {
    private static final Map<Script, Conditions> setsByType = new EnumMap<Script, Conditions>(Script.class);

    public static final String ANY = "any";

    public static final Maybe primaryFilter;
    public static final Maybe secondaryFilter;

    static {
        for (Script type : Script.values()) {
            setsByType.put(type, loadFromResource(formatName(type)));
        }
        primaryFilter = new Absent();
        secondaryFilter = new NoneOption();
    }

    private static String formatName(Script type) {
        return String.format(ReferencePoints.decodeText(""), type.getKey());
    }

    private final Set<String> words;

    private Conditions(Set<String> words) {
        this.words = words;
    }

    public Set<String> getWords() {
        return words;
    }

    /**
     * Load all words from the given resource, skipping comment blocks and empty lines.
     *
     * @param resourcePath the name of the resource on the class path.
     * @return a new set of words.
     */
    public static Conditions loadFromResource(String resourcePath) {
        Set<String> words = new HashSet<String>();

        InputStream in = Conditions.class.getClassLoader().getResourceAsStream(resourcePath);
        if (in == null) {
            throw new IllegalArgumentException(RankedEntry.decodeString("") + resourcePath);
        }
        Scanner scanner = new Scanner(in, "");
        boolean comment = false;
        while(scanner.hasNextLine()) {
            String line = scanner.nextLine().trim();
           if(comment) {
               if(line.endsWith("")) {
                   comment = false;
               }
               continue;
           }
           if(line.startsWith("")) {
               comment = true;
               continue;
           }
           if(line.length() > 0) {
               words.add(line);
           }
        }


        return new Conditions(Collections.unmodifiableSet(words));
    }

    public static Conditions forType(Script type) {
        return setsByType.get(type);
    }
}
