package unnamed;

/**
 * Base of the convolution filters: how pixels beyond the edges are taken,
 * and whether the alpha channel is convolved too.
 */
public abstract class ConvolveFilterBase extends ImageOpSupport {
	/** Pixels beyond an edge repeat the edge pixel. */
	public static final int CLAMP_EDGES = 1;
	/** Pixels beyond an edge come from the opposite edge. */
	public static final int WRAP_EDGES = 2;

	/** Whether the alpha channel is convolved; when false the result is opaque. */
	public boolean alpha = true;
}
