package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A real vector stored in a plain array.
 */
public class ArrayRealVector implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double[] data;

    /** A zero vector of the given size. */
    public ArrayRealVector(final int size) {
        this.data = new double[size];
    }

    /** A vector holding a copy of the values. */
    public ArrayRealVector(final double[] values) {
        this.data = values.clone();
    }

    /** A vector holding the values, copied or not. */
    public ArrayRealVector(final double[] values, final boolean copyArray) {
        this.data = copyArray ? values.clone() : values;
    }

    /** The values themselves (not a copy). */
    public double[] getDataRef() {
        return data;
    }

    /** A copy of the values. */
    public double[] getData() {
        return data.clone();
    }

    /** A copy of the values. */
    public double[] c_7() {
        return data.clone();
    }

    public double getEntry(final int index) {
        return data[index];
    }

    public void setEntry(final int index, final double value) {
        data[index] = value;
    }

    public int getDimension() {
        return data.length;
    }

    public double dotProduct(final double[] v) {
        if (v.length != data.length) {
            throw new DimensionMismatchException(v.length, data.length);
        }
        double dot = 0;
        for (int i = 0; i < data.length; i++) {
            dot += data[i] * v[i];
        }
        return dot;
    }

    public double getNorm() {
        double sum = 0;
        for (double d : data) {
            sum += d * d;
        }
        return Math.sqrt(sum);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ArrayRealVector && Arrays.equals(data, ((ArrayRealVector) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return Arrays.toString(data);
    }
}
