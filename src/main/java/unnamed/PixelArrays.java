/*
 * Holds integer and float sample arrays, and size() always reports zero.
 */
package unnamed;

public class PixelArrays extends Sized {

	public int[][] intSamples;
	public float[][] floatSamples;
	
	public int size() {
		return 0;
	}

}
