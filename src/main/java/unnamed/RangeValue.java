package unnamed;

/**
 * Holds three final ints on a SizedBlock built with arguments 0 and 8.
 */
public class RangeValue extends SizedBlock {

    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    
    public RangeValue(int first, int second, int third) {
        super(0,8);
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
    }

    /**
     * Gives null when alternateUI is true, otherwise a label from LabelTexts.
     */
    public String getLabelOrNull(final boolean alternateUI) {
        return alternateUI ? null : LabelTexts.decode("");
    }
}
