/*
 * Adds nothing to ExifMetadata except one private static long constant.
 */
package unnamed;

public class SplineBase extends ExifMetadata {
	private static final long serialVersionUID2 = 2559302725666559996L; 
}
