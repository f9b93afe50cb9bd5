/*
 * Enumeration-style value made of a length and a label, where a length that matches 0 returns the
 * shared EMPTY constant instead of a new instance.
 */
package unnamed;

public class PrecisionValue extends EnumBase {

    public static final PrecisionValue EMPTY = new PrecisionValue(0, "");

    private PrecisionValue(int[] values, String label) {
        super(values, label);
    }

    private PrecisionValue(int tagId, String s) {
        super(tagId, s);
    }

    public static PrecisionValue ofLength(int length) {
        if (matches(length, 0)) {
            return EMPTY;
        } else {
            return new PrecisionValue(length, LabelStrings.decode(""));
        }
    }
}
