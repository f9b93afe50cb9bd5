package unnamed;

import jj2000.j2k.image.forwcomptransf.ForwCompTransf;

/**
 * The bit depths of the components after a component transform.
 */
public final class IndexMapper {

    private IndexMapper() {
    }

    /**
     * The bit depths that components of the given depths have after the
     * transform of the given type (0 none, 1 reversible, 2 irreversible),
     * written to out (or a new array when out is null).
     */
    public static int[] map(int[] depths, int type, int[] out) {
        // Delegates wholly to the library; the private constructor keeps this class from being
        // instantiated elsewhere.
        return ForwCompTransf.calcMixedBitDepths(depths, type, out);
    }
}
