package unnamed;

import java.awt.RenderingHints;

// The value of the rendering hint that image scaling sets.
public class ScaleValues {
    /**
     * Bicubic interpolation, the value set for the key in ScaleKeys.hint.
     */
    public static final Object hint = RenderingHints.VALUE_INTERPOLATION_BICUBIC;
}
