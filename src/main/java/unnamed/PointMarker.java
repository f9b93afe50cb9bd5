package unnamed;

import java.awt.Point;

/**
 * A marker that holds a point location.
 */
public class PointMarker
        extends IntBox {

    /**
     * The location.
     */
    public Point location;

    /**
     * Constructs a default {@code PointMarker} object.
     */
    public PointMarker() {
        super();
        this.location = new Point();
    }

    /**
     * Constructs a default {@code PointMarker} object with the specified location.
     *
     * @param ln the line (row) number.
     * @param cn the column number.
     */
    public PointMarker(int ln, int cn) {
        super();
        this.location = new Point(cn, ln);
    }

    /**
     * @see IntBox#toString()
     */
    public String toString() {
        return new StringBuffer()
                .append(super.toString())
                .append(PixelWriter.decodeString(""))
                .append(this.location)
                .toString();
    }
}
