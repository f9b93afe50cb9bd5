/*
 * Holds three immutable double components, kept exactly as given with no range check or clamping.
 */
package unnamed;

/** A color in the CMY space. */
public final class CmyColor {
    public final double cyan;
    public final double magenta;
    public final double yellow;

    public CmyColor(final double cyan, final double magenta, final double yellow) {
        this.cyan = cyan;
        this.magenta = magenta;
        this.yellow = yellow;
    }
}
