/*
 * Compares its stored boolean with another boolean value, treating true as greater than false, and
 * uses the text of its stored boolean as its name.
 */
package unnamed;

public final class BooleanComparator extends TypedHandler
{
    private boolean value;
    
    @Override
    public Sign doApply(final FileEntry other) {
        final boolean x = this.value;
        final BoolValue v = (BoolValue)other;
        final boolean y = v.booleanValue();
        if (x == y) {
            return Sign.ZERO;
        }
        if (x) {
            return Sign.POSITIVE;
        }
        return Sign.NEGATIVE;
    }
    
    @Override
    public String getName2() {
        return String.valueOf(this.value);
    }
    
    public BooleanComparator(final BoolValue value) {
        super(value);
        this.value = value.booleanValue();
    }
}
