/*
 * Pairs a fixed character with a changeable position; toString joins the character, a separator
 * and the position.
 */
package unnamed;

public class CharOffset {
    public CharOffset(final char c, final int off) {
        this.symbol = c;
        this.offset = off;
    }

    public final char symbol;

    public int offset;

    @Override
    public String toString() {
        return "" + this.symbol + com.drew.lang.NUl.K("") + this.offset;
    }

}
