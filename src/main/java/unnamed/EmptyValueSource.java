/*
 * Reports no white level through its overrides (false and an empty array), while getFirstValue
 * reads index 0 of the superclass's white level and bypasses the override.
 */
package unnamed;

import javax.annotation.Nonnegative;

public class EmptyValueSource extends ExifMetadata {
    private static final long SERIAL_ID = -7810975852445063637L;

    @Override
    public boolean hasWhiteLevel() {
        return false;
    }

    @Override
    public int[] getWhiteLevel() {
        return new int[0];
    }

    public @Nonnegative int getFirstValue() {
        return super.getWhiteLevel()[0];
    }
}
