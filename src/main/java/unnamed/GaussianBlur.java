package unnamed;

/**
 * The Gaussian blur of a given radius that the frame analysis runs over its small crops before measuring them:
 * GaussianBlurFilter under the name its callers use.
 */
public class GaussianBlur extends GaussianBlurFilter {

    /**
     * The radius is handed to the filter unchanged.
     */
    public GaussianBlur(float radius) {
        super(radius);
    }
}
