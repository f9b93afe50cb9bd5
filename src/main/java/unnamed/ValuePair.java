package unnamed;

/**
 * A base object and a property of it that an evaluation resolved; two pairs
 * are equal when they hold the same objects.
 */
public final class ValuePair {
    private final Object base;
    private final Object property;

    public ValuePair(Object base, Object property) {
        this.base = base;
        this.property = property;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValuePair)) {
            return false;
        }
        ValuePair other = (ValuePair) o;
        // Base and property must both be non-null, since equals and hashCode call methods on them.
        return base.equals(other.base) && property.equals(other.property);
    }

    @Override
    public int hashCode() {
        // Example: a base hash of 2 and a property hash of 5 give 67.
        return 31 * base.hashCode() + property.hashCode();
    }
}
