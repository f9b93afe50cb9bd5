/*
 * Represents a double range with a current value held in defaultValue. clamp, advance and
 * sampleRandom all overwrite that value as well as returning it. stepValues lists evenly spaced
 * points starting at the minimum, and boundsOf builds a range spanning a list of values. The
 * Random can be replaced or reseeded for repeatable draws, and copy shares it rather than
 * duplicating it.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class RandomRange {
    @XmlAttribute
    public double minimum;
    @XmlAttribute
    public double maximum;
    public Random random;
    @XmlAttribute(name = "default")
    public double defaultValue;

    public double getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String toString() {
        return UInt32ColorModel.K("") + this.minimum + RangeLabels.decode("") + this.maximum;
    }

    /**
     * The current value starts at the minimum.
     */
    public RandomRange(double val1, double val2) {
        this.random = new Random();
        this.minimum = val1;
        this.maximum = val2;
        this.defaultValue = this.minimum;
    }

    /**
     * Passes the sum of the current value and the offset through clamp, so the result also becomes
     * the new current value.
     */
    public double advance(double val1) {
        return this.clamp(this.defaultValue + val1);
    }

    public RandomRange reseed(long val1) {
        this.random.setSeed(val1);
        return this;
    }

    public double sampleRandom() {
        // Casts both bounds to float before drawing, so the sample has only float precision even
        // though the range is stored as double.
        this.defaultValue = MathUtil2.randomFloatBetween(this.random, (float)this.minimum, (float)this.maximum);
        return this.defaultValue;
    }

    public RandomRange() {
        this(0.0, 1.0);
    }

    public double clamp(double val1) {
        this.defaultValue = MathUtil2.clampDouble(val1, this.minimum, this.maximum);
        return this.defaultValue;
    }

    /**
     * Inclusive at both ends; the float argument is widened to double for the comparison.
     */
    public boolean contains(float val1) {
        return val1 >= this.minimum && val1 <= this.maximum;
    }

    public RandomRange setRandom(Random val1) {
        this.random = val1;
        return this;
    }

    public double midpoint() {
        return (this.minimum + this.maximum) * 0.5;
    }

    /**
     * Starts at the minimum and excludes the maximum. A range of 0 to 1 with step 0.25 gives 0,
     * 0.25, 0.5 and 0.75.
     */
    public Double[] stepValues(double val1) {
        final List<Double> results = new LinkedList<Double>();
        double value = this.minimum;
        while (value < this.maximum) {
            results.add(value);
            value += val1;
        }
        return results.toArray(new Double[0]);
    }

    public RandomRange copy() {
        final RandomRange copy = new RandomRange(this.minimum, this.maximum);
        copy.defaultValue = this.defaultValue;
        // The copy shares this Random, so a draw through either one advances the same sequence.
        copy.random = this.random;
        return copy;
    }

    public static RandomRange boundsOf(List<Double> arg_values) {
        // An empty list never enters the loop, so the result is the inverted range from
        // Double.MAX_VALUE down to -Double.MAX_VALUE.
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (double arg : arg_values) {
            min = MathUtil2.min(min, arg);
            max = MathUtil2.maxDouble(max, arg);
        }
        return new RandomRange(min, max);
    }
}
