/*
 * Returns a when c is below threshold, otherwise b, so c equal to threshold picks b.
 */
package unnamed;

public class ThresholdSelector implements Interpolator{

	public float threshold=0f;

	public ThresholdSelector(float threshold){

		super();
		this.threshold=threshold;
	}
	public float apply(float a,float b, float c){

		return c<threshold?a:b;
	}

}
