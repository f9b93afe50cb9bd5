/*
 * Maps the parameters u and v to a point on a closed surface in spherical form, where the radius
 * is a sum of four sine or cosine terms, each raised to a power taken from the coefficients.
 * evaluate writes the result into the caller's Point3D and returns that same object.
 */
package unnamed;

public class HarmonicModel implements ParametricSurface {

	public float[] coefficients; 
	  
	  public HarmonicModel(float[] coeffs)
	  {
	    coefficients = coeffs; 
	  }
	  
	  public Point3D evaluate(Point3D loc, float u, float v){
	    
	    float radius = 0f; 
	    
	    // The array needs at least eight entries: even indices scale an angle and odd indices are
	    // exponents. With all eight at 0, each term is pow(x, 0) = 1, so radius is 4 and the
	    // surface is a sphere of radius 4.
	    radius += Math.pow(MathUtil2.sinFloat(coefficients[0]*v), coefficients[1]);
	    radius += Math.pow(MathUtil2.cosFloat(coefficients[2]*v), coefficients[3]); 
	    radius += Math.pow(MathUtil2.sinFloat(coefficients[4]*u), coefficients[5]);
	    radius += Math.pow(MathUtil2.cosFloat(coefficients[6]*u), coefficients[7]);
	    
	    float sinV = MathUtil2.sinFloat(v); 
	    
	    loc.x = radius*sinV*MathUtil2.cosFloat(u); 
	    loc.y = radius*MathUtil2.cosFloat(v); 
	    loc.z = radius*sinV*MathUtil2.sinFloat(u); 
	    
	    return loc; 
	  }

	  public float getRange(){
	    return 2f*(float)Math.PI; 
	  } 

	  public float getSweep(){
	    return ((float)Math.PI); 
	  }
	  
	  public int getRings(int dim) {
		    return dim;
	  }

	  public int getSlices(int dim) {
		    return dim;
	  }
}
