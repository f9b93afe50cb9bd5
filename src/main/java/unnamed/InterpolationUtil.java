package unnamed;

/**
 * Bilinear interpolation helpers.
 */
public class InterpolationUtil {
    
    /**
     * Interpolates (bilinearly) a value inside a rectangle from its four corner values.
     * 
     * @param d x coordinate
     * @param e y coordinate
     * @param lx lower left x position
     * @param ly lower left y position
     * @param ux upper right x position
     * @param uy upper right y position
     * @param a value at (lx, ly)
     * @param b value at (ux, ly)
     * @param c value at (lx, uy)
     * @param r value at (ux, uy)
     * @return the interpolated value.
     */
    public static float interpolate(double d,double e, double lx,double ly, double ux,double uy,float a, float b, float c, float r){
    	
    	double f=1d/((ux-lx)*(uy-ly));
    	double wx1=(d-lx)*f;
    	double wx0=(ux-d)*f;
    	double dy0=e-ly;
    	double dy1=uy-e;
    	
    	return(float)(a*wx0*dy1+b*wx1*dy1+c*wx0*dy0+r*wx1*dy0);
    }
    
    /**
     * Interpolates (bilinearly) a value at an input point.
     * 
     * @param input interpolation input point
     * @param p0 corner point lower left
     * @param p1 corner point upper right
     * @param q0 value at (p0.x, p0.y)
     * @param q1 value at (p1.x, p0.y)
     * @param q2 value at (p0.x, p1.y)
     * @param q3 value at (p1.x, p1.y)
     * @return the interpolated value.
     */
  public static float interpolate(final Vector2f input, final Vector2f p0, final Vector2f p1, final float q0, final float q1, final float q2, final float q3){
    	
        return(interpolate(input.x,input.y,p0.x,p0.y,p1.x,p1.y,q0,q1,q2,q3));
    }
    public static String decodeString(final Object obj1)
    {
      String sv=(String)obj1;
      
      final int len=sv.length();
      
      final char[] tmp=new char[len];
      
      for(int i=len-1; i>=0; i--)
      {
        tmp[i]=(char)(sv.charAt(i)^(3<<3^4));
        
        if(--i<0) break;
        
        tmp[i]=(char)(sv.charAt(i)^(4<<4^1));
      }
      
      return new String(tmp);
    }

    public static String decode(String s) {
        return s;
    }
}
