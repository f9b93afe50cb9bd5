/*
 * Immutable value of four doubles stored as given; toString prints them in constructor-argument
 * order between decoded separators.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

public final class CmykColor {
    public final double third;
    public final double second;
    public final double fourth;
    public final double first;

    public CmykColor(double first, double second, double third, double fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Output order is first, second, third, fourth, not the order the fields are declared in.
     */
    public final String toString() {
        return new StringBuffer().append(CopyDither.K("")).append(this.first).append(PackedRecord.unscramble("")).append(this.second)
                .append(CopyDither.K("")).append(this.third).append(PackedRecord.unscramble("")).append(this.fourth).append("")
                .toString();
    }
}
