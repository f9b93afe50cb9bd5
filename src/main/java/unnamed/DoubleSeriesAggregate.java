/*
 * Statistic over a series of doubles: values are fed one by one into fill after clear, and the
 * result is read from norm. evaluateRange resets the state and loads a slice. copyRange and
 * copyFrom add values without clearing, so they accumulate onto earlier data.
 */
package unnamed;

public abstract class DoubleSeriesAggregate extends AbstractDistribution implements MutableVector {
    public abstract double norm();

    @Override
    public double evaluateRange(double[] values, int begin, int length) {
        // When checkArguments returns false, nothing is cleared or loaded, and norm reports
        // whatever state is already held.
        if (this.checkArguments(values, begin, length)) {
            this.clear();
            this.copyRange(values, begin, length);
        }

        return this.norm();
    }

    @Override
    public double evaluateAll(double[] values) {
        if (values == null) {
            throw new DefaultView(ErrorMessages4.NULL_ARRAY);
        } else {
            return this.evaluateRange(values, 0, values.length);
        }
    }

    public abstract void clear();

    public abstract void fill(double value);

    /**
     * Nothing is cleared first, so calling this twice with {1, 2} feeds four values.
     */
    public void copyRange(double[] values, int begin, int length) {
        if (this.checkArguments(values, begin, length)) {
            int end = begin + length;

            for(int i = begin; i < end; ++i) {
                this.fill(values[i]);
            }
        }

    }

    public void copyFrom(double[] values) {
        if (values == null) {
            throw new DefaultView(ErrorMessages4.NULL_ARRAY);
        } else {
            this.copyRange(values, 0, values.length);
        }
    }

    @Override
    public abstract MutableVector copy();

    /**
     * Two aggregates of any subclass are equal when their norm and size match. Size is compared
     * after casting to float.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DoubleSeriesAggregate)) {
            return false;
        } else {
            DoubleSeriesAggregate other = (DoubleSeriesAggregate)obj;
            return MathUtil3.sameValue(other.norm(), this.norm()) && MathUtil3.sameValue((float)other.size(), (float)this.size());
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, which keeps hashCode consistent with
        // equals.
        int result = 31 + MathUtil3.hashDouble(this.norm());
        result = 31 * result + MathUtil3.hashDouble((double)this.size());
        return result;
    }
}
