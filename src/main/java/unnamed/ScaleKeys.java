package unnamed;

import java.awt.RenderingHints;

// The rendering hint that image scaling sets.
public class ScaleKeys {
    /**
     * Paired with ScaleValues.hint, the bicubic value set for this key.
     */
    public static final RenderingHints.Key hint = RenderingHints.KEY_INTERPOLATION;
}
