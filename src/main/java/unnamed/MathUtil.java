package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Some little mathematical utility functions.
 */
public class MathUtil {
	
	/**
	 * Calculates the error function erf(x)
	 * @param x
	 * @return erf(x)
	 */
	public static double erf(double x){
		// rational approximation of erfc, mirrored for negative x
		double t = 1.0 / (1.0 + 0.5 * Math.abs(x));
		double y = 1.0 - t * Math.exp(-x * x - 1.26551223 + t * (1.00002368 + t * (0.37409196 + t * (0.09678418
				+ t * (-0.18628806
				+ t * (0.27886807 + t * (-1.13520398 + t * (1.48851587 + t * (-0.82215223 + t * 0.17087277)))))))));
		return (x >= 0.0) ? y : -y;
	}
	
	/**
	 * Shorter approximation of erf(x)
	 * @param x
	 * @return erf(x)
	 */
	public static double erfFast(double x) {
	    double t = 1.0 / (1.0 + 0.47047 * Math.abs(x));
	    double poly = t * (0.3480242 + t * (-0.0958798 + t * (0.7478556)));
	    double y = 1.0 - poly * Math.exp(-x * x);
	    return (x >= 0.0) ? y : -y;
	}
	
	/**
	 * Prints erf for many values of x.
	 * @param args
	 */
	public static void main(String[] args){
		double x = -1, y;
		x = -2;
		while(x<2){
			y = erf(x);
			NumberFormat format = NumberFormat.getInstance(Locale.GERMAN);
			System.out.println(format.format(x) + "; " + format.format(y));
			x = x+0.2;
		}
	}
	
	/**
	 * Calculate the cumulative distribution of the normal distribution.
	 * @param x
	 * @return The cumulative distribution at x.
	 */
    public static double normalCdf(double x){
    	return (1.0+erf(x/Math.sqrt(2)))/2.0;
    }

    public static int abs(int x) {
    	return Math.abs(x);
    }

    public static double abs(double x) {
    	return Math.abs(x);
    }

    public static double sqrt(double x) {
    	return Math.sqrt(x);
    }

    public static double max(double a, double b) {
    	return Math.max(a, b);
    }

    public static double sin(double x) {
    	return Math.sin(x);
    }

    public static double cos(double x) {
    	return Math.cos(x);
    }

    public static double tan(double x) {
    	return Math.tan(x);
    }

    public static double atan(double x) {
    	return Math.atan(x);
    }
}
