/*
 * A NumericRange built with the OUT_OF_RANGE message key for a number and two samples; it also
 * keeps both samples so callers can read them back through getFirst and getSecond.
 */
package unnamed;

public class RealPairValue extends NumericRange {

    private final Number first;
    private final Number second;

    private static final long serialVersionUID = 111601815794403609L;


    public RealPairValue(Number number, Number firstSample, Number secondSample) {
        super(ErrorMessages4.OUT_OF_RANGE, number, firstSample, secondSample);
        this.first = firstSample;
        this.second = secondSample;
    }

    public Number getFirst() {
        return first;
    }

    public Number getSecond() {
        return second;
    }

}
