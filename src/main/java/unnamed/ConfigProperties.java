package unnamed;

import java.util.Properties;

/**
 * The key/value settings of a project and of the program's old settings file. Besides single values it holds
 * lists: a list under key k is stored as k.size and the entries k.0, k.1, ...
 */
public class ConfigProperties extends Properties {
    private static final String SIZE = ".size";

    public ConfigProperties() {
        super();
    }

    // a copy of the given settings
    public ConfigProperties(Properties other) {
        super();
        if (other != null) {
            // Null copies nothing. putAll copies only the entries, not the defaults of the other
            // settings.
            putAll(other);
        }
    }

    public boolean containsList(String key) {
        return getProperty(key + SIZE) != null;
    }

    // the entries of the list; empty if there is none
    public String[] getList(String key) {
        int size = 0;
        try {
            // A missing or unreadable size gives an empty list.
            size = Integer.parseInt(getProperty(key + SIZE, "0").trim());
        } catch (NumberFormatException e) {
            size = 0;
        }
        String[] list = new String[size];
        for (int i = 0; i < size; i++) {
            // A missing entry reads as empty text.
            list[i] = getProperty(key + "." + i, "");
        }
        return list;
    }

    public void setList(String key, String[] values) {
        // The old entries go first, so a shorter list leaves no stale k.n keys.
        removeList(key);
        for (int i = 0; i < values.length; i++) {
            setProperty(key + "." + i, values[i]);
        }
        setProperty(key + SIZE, "" + values.length);
    }

    public void addToList(String key, String value) {
        String[] old = getList(key);
        // The new entry goes at the index of the old size.
        setProperty(key + "." + old.length, value);
        setProperty(key + SIZE, "" + (old.length + 1));
    }

    public void removeList(String key) {
        // Only the entries up to the stored size are removed.
        int size = getList(key).length;
        for (int i = 0; i < size; i++) {
            remove(key + "." + i);
        }
        remove(key + SIZE);
    }

    // the list without the entries equal to the value
    public void removeFromList(String key, String value) {
        String[] old = getList(key);
        java.util.List<String> kept = new java.util.ArrayList<String>();
        for (String entry : old) {
            if (!entry.equals(value)) {
                kept.add(entry);
            }
        }
        // Every entry equal to the value goes, and the rest keep their order.
        setList(key, kept.toArray(new String[0]));
    }

    // the list under the key, or null if there is none
    public String[] getArray(String key) {
        return containsList(key) ? getList(key) : null;
    }

    public void putArray(String key, String[] values) {
        setList(key, values);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return Boolean.parseBoolean(getProperty(key));
    }

    // a single value that replaces a list stored under the same key
    public void putPrefixed(String key, String value) {
        // The list's entries and size go, and the value is stored under the plain key.
        removeList(key);
        setProperty(key, value);
    }

    // records the time of the change under the key
    public void touch(String key) {
        // Stored as milliseconds since 1970 in text.
        setProperty(key, "" + System.currentTimeMillis());
    }
}
