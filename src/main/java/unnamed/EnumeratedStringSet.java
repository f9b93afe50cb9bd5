/*
 * Models a condition as a set of allowed strings, a Maybe variant that works alongside the shared
 * Conditions.primaryFilter and Conditions.secondaryFilter objects. Instances are created only
 * through of, which returns Conditions.primaryFilter for an empty set, and orElse narrows two sets
 * to their intersection.
 */
package unnamed;

import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class EnumeratedStringSet extends Maybe {
    public Set<String> getValues() {
        return values;
    }

    private final Set<String> values;
    private EnumeratedStringSet(Set<String> set) {
        // Wraps the set rather than copying it, so later changes to the caller's set still show
        // through this read-only view.
        this.values = Collections.unmodifiableSet(set);
    }

    public static Maybe of(Set<String> set) {
        return set.isEmpty() ? Conditions.primaryFilter : new EnumeratedStringSet(set);
    }

    @Override
    public boolean isPresent() {
        // Present means exactly one allowed value, which is the case getValue relies on.
        return values.size() == 1;
    }

    @Override
    public boolean isAbsent() {
        return values.isEmpty();
    }

    @Override
    public boolean matches(String value) {
        return values.contains(value);
    }

    @Override
    public Maybe orElse(Maybe other) {
        // primaryFilter wins over this set, while secondaryFilter leaves this set as it is.
        if (other == Conditions.primaryFilter) {
            return other;
        }
        if (other == Conditions.secondaryFilter) {
            return this;
        }
        // Any other Maybe must be an EnumeratedStringSet, or the cast throws ClassCastException.
        EnumeratedStringSet skn = ((EnumeratedStringSet) other);
        // When other allows every value of this set, the intersection equals this set, so no new
        // set is built. Example: {a} with {a,b} returns this; {a,b} with {b,c} returns of({b}).
        if (skn.values.containsAll(values)) {
            return this;
        }
        Set<String> intersection = new HashSet<>(values);
        intersection.retainAll(skn.values);
        // An empty intersection comes back as Conditions.primaryFilter through of.
        return of(intersection);
    }

    @Override
    public String getValue() {
        // With more than one value, the one returned depends on the set's iteration order.
        return values.iterator().next(); // should be just one value.
    }

    @Override
    public String toString() {
        return InverseColorMapIndexColorModel.K("") + values.toString() + EncodedText.decode("");
    }
}
