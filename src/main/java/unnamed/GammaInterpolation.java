/*
 * Maps a fraction onto min..max as min + (max - min) * value^gamma; with gamma 2, value 0.5 over
 * 10..20 gives 12.5.
 */
package unnamed;

public class GammaInterpolation implements Interpolator
{
	private float gamma;
	
	public GammaInterpolation()
	{
		this(2.0f);
	}
	
	public GammaInterpolation(float gamma)
	{
		this.gamma = gamma;
	}

	
	public float apply(float min, float max, float value)
	{
		float diff = max - min;
		
		float ret = min + diff * (float)Math.pow(value, gamma);
		
		return ret;
	}

}
