package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A dotted path of property names, e.g. {@code frame.exposure.value}.
 */
public final class PropertyPath {
    private final List<String> keys = new ArrayList<String>();

    public PropertyPath(String path) {
        if (path == null) {
            throw new IllegalArgumentException();
        }
        // The limit of -1 keeps empty parts, so "a.", ".a", "a..b" and "" all fail below rather
        // than being shortened.
        for (String key : path.split("\\.", -1)) {
            key = key.trim();
            if (key.isEmpty()) {
                throw new IllegalArgumentException(path);
            }
            // Names are trimmed and interned, so equal keys share one String.
            this.keys.add(key.intern());
        }
    }

    public int size() {
        return this.keys.size();
    }

    public String getKey(int index) {
        return this.keys.get(index);
    }

    /** The last name of the path: the property whose value the path gives. */
    public String getDefault() {
        return this.keys.get(this.keys.size() - 1);
    }

    @Override
    public String toString() {
        return String.join(".", this.keys);
    }
}
