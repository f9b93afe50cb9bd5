package unnamed;

public class HarmonicModel implements ParametricSurface {

	public float[] coefficients; 
	  
	  public HarmonicModel(float[] coeffs)
	  {
	    coefficients = coeffs; 
	  }
	  
	  public Point3D computeSpectrum(Point3D loc, float u, float v){
	    
	    float radius = 0f; 
	    
	    radius += Math.pow(MathUtil2.sinFloat(coefficients[0]*v), coefficients[1]);
	    radius += Math.pow(MathUtil2.cosine(coefficients[2]*v), coefficients[3]); 
	    radius += Math.pow(MathUtil2.sinFloat(coefficients[4]*u), coefficients[5]);
	    radius += Math.pow(MathUtil2.cosine(coefficients[6]*u), coefficients[7]);
	    
	    float sinV = MathUtil2.sinFloat(v); 
	    
	    loc.x = radius*sinV*MathUtil2.cosine(u); 
	    loc.y = radius*MathUtil2.cosine(v); 
	    loc.z = radius*sinV*MathUtil2.sinFloat(u); 
	    
	    return loc; 
	  }

	  public float tauValue(){
	    return 2f*(float)Math.PI; 
	  } 

	  public float piValue(){
	    return ((float)Math.PI); 
	  }
	  
	  public int sameIndex(int dim) {
		    return dim;
	  }

	  public int mapIndex(int dim) {
		    return dim;
	  }
}
