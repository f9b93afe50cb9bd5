package unnamed;

/**
 * Brackets a minimum or maximum of a scalar-valued function of a single variable. Starting from two points, the
 * interval is expanded downhill (or uphill) using golden-ratio steps combined with parabolic extrapolation until the
 * middle point is better than both outer points.
 */
public class GoldenSectionMinimizer {
    private double lowerBound;
    private double lowerValue;
    private double argMin;
    private final double growthFactor;
    private double trialValue;
    private double minValue;
    private static final double GOLDEN_RATIO = 1.618034;
    private final int maxIterations;
    private static final double EPSILON = 1.0E-21D;
    private double trialPoint;
    private int evaluationCount;
    private int iterationCount;

    /**
     * Retrieves the middle point of the final bracketing interval.
     */
    public double getArgMin()
    {
        return argMin;
    }

    /**
     * Retrieves the number of times the function was evaluated.
     */
    public int getEvaluationCount()
    {
        return evaluationCount;
    }
    
      /**
       * Decodes a string by XOR-ing its characters, starting from the last one,
       * alternately with two fixed keys.
       */
      public static String decode( Object name )
      {
        String st;
        st = (String) name;
        int length = st.length();
        char[] chars = new char[length];

        int key1 = 7;
        int key2 = 109;
        for (int i = length - 1;
             i >= 0;)
        {
          chars[i] = (char) (st.charAt( i-- ) ^ key1);

          if (i < 0) break;

          chars[i] = (char) (st.charAt( i-- ) ^ key2);
        }

        return new String(chars);
    }
    /**
     * Retrieves the first point of the final bracketing interval.
     */
    public double getLowerBound()
    {
        return lowerBound;
    }

    /**
     * Creates a golden section bracketing finder.
     *
     * @param growthFactor the maximum allowable growth factor, greater than 0
     * @param maxIterations the maximum number of iterations, from 1 to unlimited
     * @throws IllegalArgumentException if the specified values are out of range
     */
    public GoldenSectionMinimizer(double growthFactor, int maxIterations)
    {
        super();

        if (growthFactor <= 0)
            throw new NumericValue2(Double.valueOf(growthFactor));
        if (maxIterations <= 0)
            throw new NumericValue2(Integer.valueOf(maxIterations));

        this.growthFactor = growthFactor;
        this.maxIterations = maxIterations;
    }

    /**
     * Creates a golden section bracketing finder with <i>growth factor</i>
     * = 100, and <i>maxIterations</i> = 50.
     */
    public GoldenSectionMinimizer()
    {
        this(100, 50);
    }

    /**
     * Brackets a local minimum or maximum of a scalar-valued function.
     * Once the bracket has been found,
     * its associated property accessor methods can be used to retrieve
     * the results and properties of the search.
     *
     * @param function the function to be examined
     * @param extremumType type of extremum to find: {@link PlanOptions#MINIMIZE} to bracket the minimum,
     *        any other value to bracket the maximum.
     * @param lower the first starting point
     * @param upper the second starting point
     * @throws MaxIterationsException if the maximum number of iterations has been
     *     exceeded without finding a bracket
     * @throws FilterException if an error occurs evaluating the function
     */
     public void optimize(
    		Filter         function,
    		PlanOptions extremumType,
    		double                lower,
    		double                upper )
    		throws MaxIterationsException, FilterException
    	{
    		reset();

    		double d;
    		double fa;
    		double fb;
    		double fd;

    		boolean seekMinimum = ( extremumType == PlanOptions.MINIMIZE );

    		// Evaluate function at lo and hi end points
    		fa = evaluate( function, lower );
    		fb = evaluate( function, upper );

    		// Swap bracket endpoints as necessary so that we're always going downhill
    		// or uphill from end0 to end1
    		if ( seekMinimum ? (fa < fb) : (fa > fb) )
    		{
    			double tmp = lower;

    			lower = upper;
    			upper = tmp;

    			tmp = fa;
    			fa = fb;
    			fb = tmp;
    		}

    		// Make a first guess at the third bracket point
    		d = upper + ( GOLDEN_RATIO * ( upper - lower ) );
    		fd = evaluate( function, d );

    		// Keep stepping while the function still improves at d
    		while ( seekMinimum ? ( fd < fb ) : ( fd > fb ) )
    		{
    			if ( ++iterationCount > maxIterations )
    				throw new MaxIterationsException( maxIterations );

    			// Fit inverse quadratic
    			double r = (upper - lower) * (fb - fd);
    			double q = (upper - d) * (fb - fa);
    			double den = q - r;

    			// Avoid division by a value too close to zero
    			if ( Math.abs( den ) < EPSILON  )
    				den = 2 * EPSILON;
    			else
    				den *= 2;

    			double num = (upper - d) * q;

    			num -= (upper - lower) * r;
    			num /= den;

    			// Parabolic extrapolation point
    			double w = upper - num;

    			// Bracket limit
    			double wlim = upper + ( growthFactor * ( d - upper ) );
    			double fw;

    			if ( (w - d) * (upper - w) > 0 )
    			{ // w lies between b and d
    				fw = evaluate( function, w );

    				if ( seekMinimum ? fw < fd : fw > fd )
    				{
    					// Extremum lies between b and d
    					lower = upper;
    					upper = w;
    					fa = fb;
    					fb = fw;
    					break; // Done with this phase, exit inner loop
    				}
    				else if ( seekMinimum ? fw > fb : fw < fb )
    				{
    					// Extremum lies between a and w
    					d = w;
    					fd = fw;
    					break; // Done with this phase
    				}

    				// Parabolic point was of no use -- take a golden step beyond d
    				w = d + GOLDEN_RATIO * (d - upper);
    				fw = evaluate( function, w );
    			}
    			else if ( ( w - wlim ) * ( wlim - d ) >= 0 )
    			{ // w lies at or beyond wlim
    				// Limit the step because we can't grow the bracket any further
    				w = wlim;
    				fw = evaluate( function, w );
    			}
    			else if ( ( w - wlim ) * ( d - w ) > 0 )
    			{ // w lies between d and wlim
    				fw = evaluate( function, w );

    				if ( seekMinimum ? fw < fd : fw > fd )
    				{
    					// Still improving -- step further beyond w
    					upper = d;
    					d = w;
    					w = d + GOLDEN_RATIO * ( d - upper );
    					fb = fd;
    					fd = fw;
    					fw = evaluate( function, w );
    				}
    			}
    			else
    			{
    				w = d + GOLDEN_RATIO * ( d - upper );
    				fw = evaluate( function, w );
    			}

    			// Update endpoints towards right
    			lower = upper;
    			upper = d;
    			d = w;
    			fa = fb;
    			fb = fd;
    			fd = fw;
    		}

    		lowerBound = lower;
    		argMin = upper;
    		trialPoint = d;

    		lowerValue = fa;
    		minValue = fb;
    		trialValue = fd;
    	}

	/**
     * Evaluates the function at the specified point and counts the evaluation.
     *
     * @param function the function to evaluate
     * @param t the point at which the function will be evaluated
     * @return value of the function at t, may be NaN or infinite
     */
    private double evaluate(Filter function, double t) throws FilterException
    {
        ++evaluationCount;

        return function.apply(t);
    }

    /**
     * Resets internal counters for beginning another run.
     */
    private void reset()
    {
        iterationCount = 0;
        evaluationCount = 0;
    }

    /**
     * Retrieves the function value at the trial point of the final bracket.
     *
     * @return           function value at the trial point
     */
    public double getTrialValue()
    {
        return trialValue;
    }

    /**
     * Retrieves the value of fn(lowerBound) of the final bracket.
     *
     * @return           function value at the lower bound
     */
    public double getLowerValue()
    {
        return lowerValue;
    }

    /**
     * Retrieves the number of iterations it took for the range-finding
     * algorithm to converge.
     *
     * @return the number of iterations
     */
    public int getIterationCount()
    {
        return iterationCount;
    }

    /**
     * Retrieves the function value at the middle point of the final bracket.
     */
    public double getMinValue()
    {
        return minValue;
    }

    /**
     * Retrieves the third point of the final bracketing interval.
     *
     * @return                the trial point
     */
    public double getTrialPoint()
    {
        return trialPoint;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String reverseXorText(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
