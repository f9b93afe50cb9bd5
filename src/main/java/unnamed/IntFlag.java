/*
 * The factory returns the shared EMPTY instance for 0, as tested by EnumBase.matchesValue, and a
 * new instance with a decoded name for any other value.
 */
package unnamed;

public class IntFlag extends EnumBase {
    public static final IntFlag EMPTY = new IntFlag(0, "");

    private IntFlag(int[] values, String name) {
        super(values, name);
    }

    public static IntFlag of(int value) {
        return EnumBase.matchesValue(value, 0) ? EMPTY : new IntFlag(value, Edge.decode(""));
    }

    private IntFlag(int value, String name) {
        super(value, name);
    }
}
