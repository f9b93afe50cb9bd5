/*
 * Precomputes the four cubic Bernstein weights at count evenly spaced parameter values from 0 to
 * 1, so callers can evaluate a cubic curve with table lookups.
 */
package unnamed;

public class BasisTable {
	
	public int count;
	public float[] coeff0;
	public float[] coeff1;
	public float[] coeff2;
	public float[] coeff3;
	   
	public BasisTable(int segmentCount)
	    {
	        count = segmentCount;
	        coeff0 = new float[count];
	        coeff1 = new float[count];
	        coeff2 = new float[count];
	        coeff3 = new float[count];
	       float t = 0.0F;
	       // The step puts the first sample at t = 0 and the last near t = 1. For example, count 3
	       // gives t = 0, 0.5, 1. Because t is summed in float, the last value can be slightly off
	       // from 1.
	       float incT = 1.0F / (count-1);   
	        for(int i=0; i<count; i++){
	            float it = 1.0F - t;
	            float it2 = it * it;
	            float it3 = it2 * it;
	            float t2 = t * t;
	            float t3 = t2 * t; 
	            // The weights are (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3, and they always sum to 1.
	            // At t = 0.5 they are 0.125, 0.375, 0.375 and 0.125.
	            coeff0[i] = it3;
	            coeff1[i] = 3.0F * t * it2;
	            coeff2[i] = 3.0F * t2 * it;
	            coeff3[i] = t3;
	            t += incT;
	        }

	    }

}
