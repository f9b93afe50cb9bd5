/*
 * Caches the process environment on first use and hands out fresh copies of it. The backing map is
 * a TreeMap ordered by CaseInsensitiveComparator when PlatformInfo.isWindows() is true, otherwise
 * a HashMap.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class EnvironmentMap {

    public Map<String, String> env;

    @Deprecated
    public BufferedReader openReader() throws IOException {
        return null;
    }

    /**
     * Copies the unmodifiable System.getenv() view into a map from newMap, so the cached env is
     * mutable and uses the platform-dependent ordering.
     */
    public Map<String, String> loadEnvironment() throws IOException {
        if (this.env == null) {
            Map<String, String> systemEnv = System.getenv();
            this.env = newMap();
            this.env.putAll(systemEnv);
        }
        return this.env;
    }

    private Map<String, String> newMap() {
        return PlatformInfo.isWindows()
                ? new TreeMap<>(new CaseInsensitiveComparator(this))
                : new HashMap<>();
    }

    public synchronized Map<String, String> getEnvironment() throws IOException {
        if (this.env == null) {
            this.env = this.loadEnvironment();
        }
        // Each call builds a new map, so a caller can change its copy without touching the cached
        // env.
        Map<String, String> copy = this.newMap();
        copy.putAll(this.env);
        return copy;
    }

    @Deprecated
    public CommandLineArgs legacyHandle() {
        CommandLineArgs result = null;
        return result;
    }

}
