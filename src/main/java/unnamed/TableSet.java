package unnamed;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Holds four rational coefficient tables read from an image input.
 *
 */

final public class TableSet implements Serializable {


    public static final int SERIAL_VERSION = 0x574247;

    private void readTables(@Nonnull ImageInput in) throws IOException {
        byte[] shift = new byte[4];
        in.readFully(shift);
        for(int i = 0; i < 4; ++i) {
            coefficients[i ^ i>>1] = new Rational2(in.readShort(), 64 << shift[i]);
        }
    }

    /** Get table 0. Base index is 0. */
    @Nonnull
    public Rational2 getTable0() {
        return coefficients[0];
    }

    /** Get table 1. Base index is 0. */
    @Nonnull
    public Rational2 getTable1() {
        return coefficients[1];
    }

    /** Get table 2. Base index is 0. */
    @Nonnull
    public Rational2 getTable2() {
        return coefficients[2];
    }

    /** Get table 3. Base index is 0. */
    @Nonnull
    public Rational2 getTable3() {
        return coefficients[3];
    }

    public static void readFrom(TableSet table, ImageInput in)
            throws IOException {
        table.readTables(in);
    }

    private Rational2[] coefficients = new Rational2[4];

}
