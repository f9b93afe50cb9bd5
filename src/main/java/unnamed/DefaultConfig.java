/*
 * Fixed Shape answers: zero rows, five columns, a count of one, size three and not square;
 * describe and toString return decoded constant text.
 */
package unnamed;

public class DefaultConfig implements Shape {
    @Override
    public int getRows() {
        return 0;
    }

    @Override
    public String describe() {
        return TextCodec.xorText("");
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public int getColumns() {
        return 5;
    }

    @Override
    public boolean isSquare() {
        return false;
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String toString() {
        return RangeMessages.decode("");
    }
}
