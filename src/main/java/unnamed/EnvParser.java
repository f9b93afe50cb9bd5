/*
 * Static helpers for environment variables kept as a String-to-String map. loadAll returns the map
 * from a shared EnvironmentMap. toEntries flattens a map into joined key/value strings. addEntry
 * parses one "key=value" string into a map.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public class EnvParser {
    private static final EnvironmentMap registry = new EnvironmentMap();

    public static Map<String, String> loadAll()
            throws IOException {
        return registry.getEnvironment();
    }

    private EnvParser() {
    }

    /**
     * Splits at the first '=', so "A=b=c" gives "A" and "b=c"; text without '=' throws
     * IllegalArgumentException.
     */
    private static String[] splitPair(String arg) {
        int idx = arg.indexOf('=');
        if (idx == -1) {
            throw new IllegalArgumentException(
                    ErrorStrings.decode((Object) "")
            );
        }
        String key = arg.substring(0, idx);
        String value = arg.substring(idx + 1);
        return new String[]{
                key, value
        };
    }

    /**
     * A null map gives null, and null keys or values become empty strings. The order follows the
     * map's entry iteration.
     */
    public static String[] toEntries(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        final String[] entries = new String[map.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            final String key = entry.getKey() == null ?
                    "" : (entry.getKey()).toString();
            final String value = entry.getValue() == null ?
                    "" : (entry.getValue()).toString();
            entries[i++] = key + EnvStrings.decode("") + value;
        }
        return entries;
    }

    /**
     * An existing key is overwritten.
     */
    public static void addEntry(Map<String, String> environment,
                                String entry) {
        final String[] parts = splitPair(entry);
        environment.put(parts[0], parts[1]);
    }
}
