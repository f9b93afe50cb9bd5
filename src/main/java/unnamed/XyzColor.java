package unnamed;

/** A color in the CIE XYZ space. */
public final class XyzColor {
    /**
     * Immutable once built; no range is checked.
     */
    public final double x;
    public final double y;
    public final double z;

    public XyzColor(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
