/*
 * Root solving and root bracketing for a Filter. Both solve overloads reject a null function, then
 * take a root finder from the SolverFactory singleton and call solveWithStart on the given
 * endpoints. bracket widens an interval around a start value until the function changes sign or
 * cannot widen further.
 */
package unnamed;

public class Bracketing{
	private Bracketing(){}
public static double solve(Filter u,double leftn,double right,double epsilon) throws BracketException,FilterException {
  
  checkNotNull(u);
  
  // The accuracy is set on this root finder before solving, so epsilon applies to this call.
  final RootFinder root=SolverFactory.getInstance().getRootFinder();
    
  root.setAbsoluteAccuracy(epsilon);
        
  return root.solveWithStart(u,leftn,right);
  }
public static double solve(Filter u,double leftn,double right) throws BracketException,FilterException {
  
  checkNotNull(u);
  
  return SolverFactory.getInstance().getRootFinder().solveWithStart(u,leftn,right);
  }

  private static void checkNotNull(final Filter u) {
    if (u == null) {
      throw new DefaultView((ErrorMessages4.NULL_FUNCTION));
    }
  }

public static double[] bracket(final Filter u,final double bs,final double bmin,final double bmax,final int iee)throws BracketException,FilterException{

    if (u == null) {
      throw new DefaultView(ErrorMessages4.NULL_FUNCTION);
    }
    if (iee <= 0) {
      throw LocalizedException2.create(ErrorMessages4.NOT_POSITIVE_MAX_ITERATIONS, iee);
    }
    // The start must lie inside [bmin, bmax] and the bounds must be strictly ordered, or no
    // widening step could make sense.
    if (bs < bmin || bs > bmax || bmin >= bmax) {
      throw LocalizedException2.create(ErrorMessages4.INVALID_BRACKET_INTERVAL, bmin,bs,bmax); 
}
    
    double low  = bs;
    double upp = bs;
    
    int u_iter = 0;
    double ll = 0;
    double ut = 0;
    
    // Each pass moves both ends outward by 1.0, clipped to the bounds; e.g. bs=0, bmin=-3, bmax=5
    // gives [-1,1], [-2,2], [-3,3], [-3,4], [-3,5], then stops because both ends sit on the
    // bounds.
    do {
      low  = MathUtil4.max(low - 1.0, bmin);
      upp = MathUtil4.min(upp + 1.0, bmax);

      ll = u.apply(low);
      ut = u.apply(upp);
      ++u_iter;
    } while ((ll * ut > 0.0) && (u_iter < iee) && ((low > bmin) || (upp < bmax)));
    
    // A product of exactly zero counts as bracketed, since one endpoint is then a root.
    if (ll * ut > 0.0) {
      throw new BracketException(ErrorMessages4.NO_BRACKETING, u_iter, iee, bs, bmin, bmax, low, upp, ll, ut);
    }
    
    return new double[]{low, upp};
  }

public static double[] bracket(final Filter u,final double bs,final double bmin,final double bmax)throws BracketException,FilterException{
  return bracket(u,bs,bmin,bmax,Integer.MAX_VALUE);
  }

/**
 * Returns the mean of the two values, e.g. midpoint(2, 6) is 4.0.
 */
public static double midpoint(double n,double carry){
  
  return(n+carry)*0.5;
}
}
