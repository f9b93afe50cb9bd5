/*
 * Wraps one mutable float. The setter, scale and negate change it in place and return the same
 * object, so calls can be chained.
 */
package unnamed;

public abstract class ScalableFloat extends Splitter
{

    public float value;

    public ScalableFloat(final float value) {
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }

    public ScalableFloat setValue(final float value) {
        this.value = value;
        return this;
    }

    public ScalableFloat scale(final float n) {
        this.value *= n;
        return this;
    }

    /**
     * Multiplying by -1 keeps NaN as NaN and turns 0.0 into -0.0.
     */
    public ScalableFloat negate() {
        this.value *= -1.0f;
        return this;
    }
}
