/*
 * Numeric range that keeps its upper bound, sample count, direction and an inclusive flag, and
 * gives its parent a matching error message.
 */
package unnamed;

public class BoundedIntegerRange extends NumericRange
{
	
    private final int sampleCount;
    private final boolean inclusive;
    private final Number upperBound;
	private static final long serialVersionUID = 3596849179428944575L;

	public boolean isInclusive() {
		return this.inclusive;
	}

    public BoundedIntegerRange(Number lowBound, Number highBound, int sampleCount, BoundType type, boolean lowInclusive)
    {
        // INCREASING with the flag true picks NOT_STRICTLY_INCREASING, with false NOT_INCREASING;
        // any other type picks the decreasing pair likewise, and the last two arguments are the
        // count and one less, e.g. 5 and 4.
        super( type == BoundType.INCREASING ? lowInclusive ? ErrorMessages4.NOT_STRICTLY_INCREASING : ErrorMessages4.NOT_INCREASING 
                             										: lowInclusive ? ErrorMessages4.NOT_STRICTLY_DECREASING : ErrorMessages4.NOT_DECREASING, 
                               lowBound, 
                               highBound,
                               sampleCount, 
                               sampleCount - 1);
        this.boundType = type; 
        this.inclusive = lowInclusive;
        this.sampleCount = sampleCount;
        this.upperBound = highBound;
    }
    

	public Number getUpperBound()
	{
		return upperBound;
	}

    public int getSampleCount()
    {
        return sampleCount;
    }
    
    private final BoundType boundType;
	
    public BoundedIntegerRange(Number lowBound, Number highBound, int sampleCount)
    {
    	// Defaults to INCREASING with the flag true.
    	this(lowBound, highBound, sampleCount, BoundType.INCREASING, true); 
    }
    
	public BoundType getBoundType() {
		return this.boundType;
	}
    
}
