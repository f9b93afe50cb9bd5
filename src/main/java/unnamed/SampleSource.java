package unnamed;

import java.util.Vector;

/**
 * A way to fill the values of the frames between the first and the last one (see {@link SampleBase}).
 */
public interface SampleSource {

    // the values from the first to the last one, spread as the source's scale gives them
    Vector scaleByMode(Vector source, String mode);

    /**
     * Works on the given vector itself, as no result is returned.
     */
    void fill(Vector values);
}
