package unnamed;

/**
 * Financial (interest rate) mathematics.
 */
public final class RateMath {

	/**
	 * Constructor for non-instantiability.
	 */
	private RateMath() { }
	
	/**
	 * Discounts a series of cash flows.
	 * @param rate
	 * @param flows
	 * @return the discounted value
	 */
	public static double discountSeries(double rate, double[] flows) {
		double discounted = 0.0;
		double divisor = rate+1.0;
		double power = divisor;
		for (int p=0,len=flows.length; p<len; p++, power *= divisor) {
			discounted += flows[p]/power;
		}
		return discounted;
	}
			
	/**
	 * Get 'the present value of an investment'.
	 * @param r rate
	 * @param n nper = number of periods
	 * @param c pmt = payment per period
	 * @param f fv = future value
	 * @param due whether payments are due at the start of each period
	 * @return the present value
	 */
	public static double presentValue(double r, double n, double c, double f, boolean due) {
		double pv = 0.0;
		if (r == 0.0) {
			pv = -1.0 * (f + (n*c));
		}
		else {
			double rx = r+1.0;
			pv = ((1.0-Math.pow(rx,n)) * ((double) (due ? rx : 1.0)) * c / r) - (f * Math.pow(rx,n));
		}
		return pv;
	}
	
	/**
	 * Get the 'number of payment periods'.
	 * @param r rate
	 * @param c pmt = payment per period
	 * @param p pv = present value
	 * @param f fv = future value
	 * @param due whether payments are due at the start of each period
	 * @return the number of payment periods
	 */
	public static double solveNper(double r, double c, double p, double f, boolean due) {
		double n = 0.0;
		if (r == 0.0) {
			n = -1.0 * (f + p) / c;	
		}
		else {
			double rx = r+1.0;
			double xc = ((double) (due ? rx : 1.0)) * c / r;
			double num = ((xc-f) < 0.0) ? Math.log(f-xc) : Math.log(xc-f);
			double den = ((xc-f) < 0.0) ? Math.log(-p-xc) : Math.log(p+xc);
			double  dse = Math.log(rx);
			n =  (num-den) / dse;
		}
		return n;
	}
		
	/**
	 * Solves the annuity equation for the given rate.
	 * @param r rate
	 * @param n nper = number of payment periods
	 * @param p pv = present value
	 * @param f fv = future value
	 * @param due whether payments are due at the start of each period
	 * @return the computed value
	 */
	public static double solveRate(double r, double n, double p, double f, boolean due) {
		double s = 0.0;
		if (r == 0.0) {
			s = -1.0 * (f + p) / n;
		} else {
			double rx = r+1.0;
			s = (r * (f + (p*Math.pow(rx,n)))) / (((double) (due ? rx : 1.0)) * (1.0-Math.pow(rx,n)));
		}
		return s;
	}
				
	/**
	 * Solves the annuity equation for the given payment.
	 * @param r rate
	 * @param n nper = number of payment periods
	 * @param p payment per period
	 * @param f fv = future value
	 * @param due whether payments are due at the start of each period
	 * @return the computed value
	 */
	public static double payment(double r, double n, double p, double f, boolean due) {
		double c = 0.0;
		if (r == 0.0) {
			c = -1.0 * (n*p+f);
		} else {
			double rx = r+1.0;
			c = ((((1.0-Math.pow(rx,n)) / r * ((double) (due ? rx : 1.0)) * p) - f) / Math.pow(rx,n));
		}
		return c;
	}
}
