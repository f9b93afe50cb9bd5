/*
 * Orders strings ignoring case through String.compareToIgnoreCase, so "Key" and "KEY" compare as
 * 0; a null first argument throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator<String> {
    public final EnvironmentMap owner;

    public int compare(String a, String b) {
        return a.compareToIgnoreCase(b);
    }

    public CaseInsensitiveComparator(EnvironmentMap owner) {
        this.owner = owner;
    }
}
