/*
 * Integer range parameter whose random picks follow a Gaussian centred on mean and stay inside
 * [min, max). The stored deviation is half the scale factor given to the constructor or setScale.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAttribute;

public class GaussianIntParam extends IntRange {

    public GaussianIntParam() {
        this(0, 100, 50, 1);
    }

    /**
     * The default constructor's scale 1 becomes a deviation of 0.5.
     */
    public GaussianIntParam(final int minValue, final int maxValue, final int meanValue, float scaleFactor) {
        super(minValue, maxValue);
        this.mean = meanValue;
        this.deviation = 0.5f * scaleFactor;
    }

    @Override
    public IntRange copy() {
        return copy2();
    }


    @Override
    public int nextRandom() {
        int testPick;

        do {
            // Draws again until the pick lies in [min, max); e.g. min 0, max 100, mean 50 and
            // deviation 0.5 give a spread of 50 before the cast truncates toward zero.
            testPick = (int) (this.random.nextGaussian() * this.deviation * (this.max - this.min)) + this.mean;
        } while ((testPick < this.min) || (testPick >= this.max));

        this.value = testPick;
        return this.value;
    }

    public GaussianIntParam copy2() {
        // Passes twice the deviation because the constructor halves it, so the copy keeps the same
        // deviation.
        GaussianIntParam theCopy = new GaussianIntParam(this.min, this.max, this.mean, 2 * this.deviation);

        theCopy.value = this.value;

        return theCopy;
    }

    public int getMean() {
        return this.mean;
    }

    public void setScale(float scaleFactor) {
        // The scale is clamped to 0..1 first, so deviation ends between 0 and 0.5.
        this.deviation = 0.5f * MathUtil2.clampFloat(scaleFactor, 0, 1);
    }

    public float getDeviation() {
        return this.deviation;
    }

    @Override
    public String toString() {
        return LabelDecoder.decode("") + this.min + jj2000.j2k.nUl.K("") + this.max + LabelDecoder.decode("")
                + this.mean + jj2000.j2k.nUl.K("") + this.deviation;
    }

    @XmlAttribute
    public int mean;
    @XmlAttribute
    public float deviation;

    public void setMean(final int meanValue) {
        // The mean is clamped into [min, max].
        this.mean = MathUtil2.clampInt(meanValue, this.min, this.max);
    }

}
