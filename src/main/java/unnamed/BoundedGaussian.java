/*
 * Models a float value drawn from a normal distribution that is kept inside the inherited min–max
 * range. The mean is clamped into that range and the deviation is stored as half of a 0–1 fraction
 * of the range. sampleRandom draws until a value lands in [min, max), then stores it as the
 * default value.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAttribute;

public class BoundedGaussian extends RangedValue
{

    public void setMean(float mean)
    {
        this.mean = MathUtil2.clamp(mean, min, max);
    }

    public BoundedGaussian()
    {
        this(0.0F, 1.0F, 0.5F, 1.0F);
    }

    public BoundedGaussian(float min, float max, float mean, float deviation)
    {
        super(min, max);
        setMean(mean);
        setDeviation(deviation);
    }

    public void setDeviation(float deviation)
    {
        // Stores half the clamped fraction, so an input of 1.0 becomes 0.5, and 3.0 is first
        // clamped to 1.0.
        this.deviation = MathUtil2.clamp(deviation, 0.0F, 1.0F) * 0.5F;
    }

    @Override
    public BoundedGaussian copy()
    {
        // The deviation is doubled because the constructor halves it again through setDeviation,
        // which keeps the copy's spread equal to this one's.
        BoundedGaussian out = new BoundedGaussian(min, max, mean, deviation * 2.0F);
        out.defaultValue = defaultValue;
        return out;
    }

    @Override
    public float sampleRandom()
    {
        float out;
        do
        {
            // The spread scales with the range width: with min 0, max 10 and a stored deviation of
            // 0.25, the sigma is 2.5 around the mean. Draws outside [min, max) are rejected and
            // redrawn.
            out = (float)(random.nextGaussian() * (double)deviation * (double)(max - min)) + mean;
        } while(out < min || out >= max);
        return defaultValue = out;
    }

    public float getDeviation()
    {
        return deviation;
    }

    public float getMean()
    {
        return mean;
    }

    public String toString()
    {
        return RangeStrings.decode((Object)"") + min + RangeText.decode("") + max + RangeStrings.decode((Object)"") + mean + RangeText.decode("") + deviation;
    }

    @XmlAttribute
    public float mean;
    @XmlAttribute
    public float deviation;

    {
        // These defaults run before the constructor body, which then overwrites both fields
        // through the setters.
        mean = 0.5F;
        deviation = mean * 0.5F;
    }
}
