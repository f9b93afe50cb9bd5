package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleUnaryOperator;

/**
 * A real vector stored in a plain array. Its rows are its elements. The operations give new
 * vectors, except those named InPlace, set, fill and clear.
 */
public class ArrayRealVector implements NumericVector, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The reference is final, but the contents change through set, fill, clear and the InPlace
     * methods.
     */
    private final double[] data;

    /** A zero vector of the given size. */
    public ArrayRealVector(final int size) {
        this.data = new double[size];
    }

    /** A vector holding a copy of the values. */
    public ArrayRealVector(final double[] values) {
        // Cloned, so later changes to the caller's array do not reach the vector.
        this.data = values.clone();
    }

    /** A vector holding the values, copied or not. */
    public ArrayRealVector(final double[] values, final boolean copyArray) {
        // Without a copy, the vector and the caller share one array and see each other's writes.
        this.data = copyArray ? values.clone() : values;
    }

    /** The values themselves (not a copy). */
    public double[] getDataRef() {
        // Writing through this array changes the vector.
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

    /** The vector as a one-column matrix. */
    public Matrix3 toMatrix() {
        // Returns a copy, so changes to the result leave this vector alone.
        return copy();
    }

    /** The sum of this vector and v. */
    public ArrayRealVector add(final ArrayRealVector v) {
        // The sizes must match, or DimensionMismatchException is thrown.
        return combine(v.data, Double::sum);
    }

    // helpers

    private ArrayRealVector map(final DoubleUnaryOperator f) {
        double[] out = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = f.applyAsDouble(data[i]);
        }
        // The new array is handed over without a second copy.
        return new ArrayRealVector(out, false);
    }

    private ArrayRealVector mapInPlace(final DoubleUnaryOperator f) {
        for (int i = 0; i < data.length; i++) {
            data[i] = f.applyAsDouble(data[i]);
        }
        return this;
    }

    private void checkSize(final int n) {
        if (n != data.length) {
            throw new DimensionMismatchException(n, data.length);
        }
    }

    private static double[] valuesOf(final Matrix3 v) {
        // Uses another ArrayRealVector's array itself. Callers only read from it.
        return (v instanceof ArrayRealVector) ? ((ArrayRealVector) v).data : v.toFlatArray();
    }

    private ArrayRealVector combine(final double[] v, final DoubleBinaryOperator f) {
        checkSize(v.length);
        double[] out = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = f.applyAsDouble(data[i], v[i]);
        }
        return new ArrayRealVector(out, false);
    }

    /**
     * p 2 gives the Euclidean distance, p 1 the sum of differences, and any other p the largest
     * difference. From (0,0) to (3,4) these are 5, 7 and 4.
     */
    private double distance(final double[] v, final int p) {
        checkSize(v.length);
        double sum = 0;
        // Starts at 0 because differences are never negative. An empty vector gives 0 for every p.
        double max = 0;
        for (int i = 0; i < data.length; i++) {
            double d = Math.abs(data[i] - v[i]);
            sum += (p == 2) ? d * d : d;
            max = Math.max(max, d);
        }
        return (p == 2) ? Math.sqrt(sum) : (p == 1) ? sum : max;
    }

    private Matrix5 outer(final double[] v) {
        // The result has data.length rows and v.length columns. The two sizes need not match.
        double[][] out = new double[data.length][v.length];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < v.length; j++) {
                out[i][j] = data[i] * v[j];
            }
        }
        return new DenseMatrix3(out, false);
    }

    private Iterator<CountedFunction> entries() {
        return new Iterator<CountedFunction>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < data.length;
            }

            @Override
            public CountedFunction next() {
                // Going past the end throws, as Iterator requires.
                if (next >= data.length) {
                    throw new NoSuchElementException();
                }
                // Each entry reads and writes the live array at the index stored through
                // setMaxEvaluations.
                CountedFunction e = new CountedFunction() {
                    @Override
                    public double getValue() {
                        return data[getMaxEvaluations()];
                    }

                    @Override
                    public void setParameter(double value) {
                        data[getMaxEvaluations()] = value;
                    }
                };
                e.setMaxEvaluations(next++);
                return e;
            }
        };
    }

    // size and elements

    /** The number of elements. */
    @Override
    public int getRowCount() {
        return data.length;
    }

    /** The element at the index. */
    @Override
    public double getRow(int row) {
        return data[row];
    }

    @Override
    public void fillRow(int row, double value) {
        data[row] = value;
    }

    /** Puts the values into this vector from the index on. */
    @Override
    public void fillRowVector(int row, double[] d) {
        // The values must fit wholly. For example, row 2 with 3 values needs at least 5 elements.
        if (row < 0 || row + d.length > data.length) {
            throw new IndexOutOfRangeException(ErrorMessages4.OUT_OF_RANGE, row, 0, data.length - d.length);
        }
        System.arraycopy(d, 0, data, row, d.length);
    }

    /** Puts the elements of the vector into this vector from the index on. */
    @Override
    public void setColumn(int row, Matrix3 column) {
        fillRowVector(row, valuesOf(column));
    }

    @Override
    public void setAll(double d) {
        Arrays.fill(data, d);
    }

    @Override
    public Matrix3 setAllConstant(double value) {
        Arrays.fill(data, value);
        return this;
    }

    @Override
    public void clearAll() {
        Arrays.fill(data, 0.0);
    }

    /** The n elements from the index on. */
    @Override
    public Matrix3 getElement(int row, int col) {
        // row is the start and col the count: (2, 3) gives the elements at 2, 3 and 4.
        if (row < 0 || col < 0 || row + col > data.length) {
            throw new IndexOutOfRangeException(ErrorMessages4.OUT_OF_RANGE, row, 0, data.length - col);
        }
        return new ArrayRealVector(Arrays.copyOfRange(data, row, row + col), false);
    }

    /** A new vector: this vector followed by the values. */
    @Override
    public Matrix3 fromArray(double[] values) {
        // copyOf pads with zeros, which the appended values then overwrite.
        double[] out = Arrays.copyOf(data, data.length + values.length);
        System.arraycopy(values, 0, out, data.length, values.length);
        return new ArrayRealVector(out, false);
    }

    /** A new vector: this vector followed by the value. */
    @Override
    public Matrix3 fillDiagonal(double val) {
        // Appends one element. Nothing is placed on a diagonal.
        return fromArray(new double[] { val });
    }

    @Override
    public double[] toArray() {
        return data.clone();
    }

    @Override
    public double[] toFlatArray() {
        return data.clone();
    }

    @Override
    public Iterator<CountedFunction> entryIterator() {
        return entries();
    }

    @Override
    public Iterator<CountedFunction> iterator() {
        return entries();
    }

    /** True if some element is not a number. */
    @Override
    public boolean isSquare() {
        for (double d : data) {
            if (Double.isNaN(d)) {
                return true;
            }
        }
        return false;
    }

    /** True if some element is infinite and none is not a number. */
    @Override
    public boolean isSymmetric() {
        // NaN is checked first, so a vector holding both NaN and infinity gives false.
        if (isSquare()) {
            return false;
        }
        for (double d : data) {
            if (Double.isInfinite(d)) {
                return true;
            }
        }
        return false;
    }

    // copies

    @Override
    public Matrix3 copy() {
        // The constructor clones the array, so the copy is independent of this vector.
        return new ArrayRealVector(data);
    }

    @Override
    public Matrix3 duplicate() {
        return copy();
    }

    @Override
    public Matrix3 copyElements() {
        return copy();
    }

    @Override
    public Matrix3 identity() {
        return copy();
    }

    /** A vector is its own transpose: a copy. */
    @Override
    public Matrix3 transpose() {
        return copy();
    }

    /** A vector is its own transpose: this vector. */
    @Override
    public Matrix3 transposeInPlace() {
        return this;
    }

    /** A real vector is its own conjugate: a copy. */
    @Override
    public Matrix3 conjugate() {
        return copy();
    }

    /** The elements in reverse order. */
    @Override
    public Matrix3 reverse() {
        double[] out = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[data.length - 1 - i];
        }
        return new ArrayRealVector(out, false);
    }

    // element-wise functions

    @Override
    public Matrix3 negate() {
        return map(x -> -x);
    }

    @Override
    public Matrix3 negateElements() {
        return negate();
    }

    @Override
    public Matrix3 negateInPlace() {
        return mapInPlace(x -> -x);
    }

    @Override
    public Matrix3 sqrt() {
        // Negative elements give NaN.
        return map(Math::sqrt);
    }

    @Override
    public Matrix3 sqrtElements() {
        return sqrt();
    }

    @Override
    public Matrix3 abs() {
        return map(Math::abs);
    }

    @Override
    public Matrix3 absElements() {
        return abs();
    }

    @Override
    public Matrix3 ceil() {
        return map(Math::ceil);
    }

    @Override
    public Matrix3 ceilElements() {
        return ceil();
    }

    @Override
    public Matrix3 floor() {
        return map(Math::floor);
    }

    @Override
    public Matrix3 floorElements() {
        return floor();
    }

    /** Each element rounded to the nearest whole number, halves up. */
    @Override
    public Matrix3 round() {
        // Works out as floor(x + 0.5): -2.5 gives -2, and 2.5 gives 3.
        return map(x -> Math.floor(x + 0.5));
    }

    /** Each element rounded to the nearest whole number, halves to even. */
    @Override
    public Matrix3 rint() {
        // 2.5 gives 2, and 3.5 gives 4.
        return map(Math::rint);
    }

    @Override
    public Matrix3 sin() {
        return map(Math::sin);
    }

    @Override
    public Matrix3 cos() {
        return map(Math::cos);
    }

    @Override
    public Matrix3 tan() {
        return map(Math::tan);
    }

    @Override
    public Matrix3 asin() {
        return map(Math::asin);
    }

    @Override
    public Matrix3 acos() {
        return map(Math::acos);
    }

    @Override
    public Matrix3 atan() {
        return map(Math::atan);
    }

    @Override
    public Matrix3 sinh() {
        return map(Math::sinh);
    }

    @Override
    public Matrix3 cosh() {
        return map(Math::cosh);
    }

    @Override
    public Matrix3 tanh() {
        return map(Math::tanh);
    }

    @Override
    public Matrix3 exp() {
        return map(Math::exp);
    }

    @Override
    public Matrix3 expElements() {
        return exp();
    }

    @Override
    public Matrix3 expm1() {
        return map(Math::expm1);
    }

    /** The natural logarithm of each element. */
    @Override
    public Matrix3 trace() {
        // Zero gives negative infinity, and negative elements give NaN.
        return map(Math::log);
    }

    @Override
    public Matrix3 logElements() {
        return trace();
    }

    @Override
    public Matrix3 ln1p() {
        return map(Math::log1p);
    }

    @Override
    public Matrix3 cbrt() {
        return map(Math::cbrt);
    }

    @Override
    public Matrix3 reciprocal() {
        // Zero gives a signed infinity rather than an error.
        return map(x -> 1.0 / x);
    }

    @Override
    public Matrix3 invert() {
        return reciprocal();
    }

    @Override
    public Matrix3 invertElements() {
        return reciprocal();
    }

    @Override
    public Matrix3 square() {
        return map(x -> x * x);
    }

    @Override
    public Matrix3 squareElements() {
        return square();
    }

    @Override
    public Matrix3 sign() {
        return map(Math::signum);
    }

    @Override
    public Matrix3 signum() {
        return sign();
    }

    /** 1 where the element is zero, 0 elsewhere. */
    @Override
    public Matrix3 isZero() {
        // -0.0 counts as zero as well, since -0.0 == 0.0.
        return map(x -> x == 0.0 ? 1.0 : 0.0);
    }

    /** A vector of the same size holding the smallest element everywhere. */
    @Override
    public Matrix3 minimum() {
        // Any NaN makes every element NaN, because Math.min passes NaN on. An empty vector gives
        // an empty result.
        double min = Double.POSITIVE_INFINITY;
        for (double d : data) {
            min = Math.min(min, d);
        }
        final double m = min;
        return map(x -> m);
    }

    /** A vector of the same size holding the largest element everywhere. */
    @Override
    public Matrix3 maximum() {
        // Any NaN makes every element NaN, because Math.max passes NaN on.
        double max = Double.NEGATIVE_INFINITY;
        for (double d : data) {
            max = Math.max(max, d);
        }
        final double m = max;
        return map(x -> m);
    }

    /** This vector divided by its norm. */
    @Override
    public Matrix3 unitize() {
        double n = norm();
        // Only an exact zero norm throws. A NaN norm passes and gives NaN elements.
        if (n == 0) {
            throw new ArithmeticException(ErrorMessages4.ZERO_NORM.format(Locale.US, new Object[0]));
        }
        return map(x -> x / n);
    }

    @Override
    public Matrix3 applyFunction(Filter f) throws FilterException {
        double[] out = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            // Stops at the first element f fails on. This vector is never changed.
            out[i] = f.evaluate(data[i]);
        }
        return new ArrayRealVector(out, false);
    }

    @Override
    public Matrix3 mapFunction(Filter f) throws FilterException {
        return applyFunction(f);
    }

    // with a number

    @Override
    public Matrix3 addScalar(double scalar) {
        return map(x -> x + scalar);
    }

    @Override
    public Matrix3 addConstant(double add) {
        return addScalar(add);
    }

    @Override
    public Matrix3 subtractScalar(double scalar) {
        return map(x -> x - scalar);
    }

    @Override
    public Matrix3 multiplyScalar(double d) {
        return map(x -> x * d);
    }

    @Override
    public Matrix3 multiplyConstant(double mul) {
        return multiplyScalar(mul);
    }

    @Override
    public Matrix3 multiplyScalarInPlace(double d) {
        // Changes this vector and returns it.
        return mapInPlace(x -> x * d);
    }

    @Override
    public Matrix3 divideScalar(double val) {
        return map(x -> x / val);
    }

    @Override
    public Matrix3 divideConstant(double div) {
        return divideScalar(div);
    }

    @Override
    public Matrix3 powScalar(double d) {
        return map(x -> Math.pow(x, d));
    }

    // with another vector

    @Override
    public Matrix3 add(Matrix3 other) {
        return combine(valuesOf(other), Double::sum);
    }

    @Override
    public Matrix3 addElements(Matrix3 other) {
        return add(other);
    }

    @Override
    public Matrix3 addRowVector(double[] add) {
        return combine(add, Double::sum);
    }

    @Override
    public Matrix3 subtractElements(Matrix3 subtract) {
        return combine(valuesOf(subtract), (a, b) -> a - b);
    }

    @Override
    public Matrix3 subtractVector(double[] d) {
        return combine(d, (a, b) -> a - b);
    }

    /** The element-by-element product. */
    @Override
    public Matrix3 multiply(Matrix3 other) {
        return combine(valuesOf(other), (a, b) -> a * b);
    }

    @Override
    public Matrix3 hadamardMultiply(Matrix3 other) {
        return multiply(other);
    }

    @Override
    public Matrix3 multiplyElements(Matrix3 other) {
        return multiply(other);
    }

    @Override
    public Matrix3 multiplyVector(double[] d) {
        return combine(d, (a, b) -> a * b);
    }

    @Override
    public Matrix3 divideVector(double[] d) {
        // A zero divisor gives infinity or NaN, with no exception.
        return combine(d, (a, b) -> a / b);
    }

    /** The projection of this vector on d. */
    @Override
    public Matrix3 applyVector(double[] d) {
        double dd = 0;
        for (double x : d) {
            dd += x * x;
        }
        // Projects onto d as (this·d / d·d) d. With d = (1, 0) and this = (3, 4), the result is
        // (3, 0). A d of length zero divides by zero.
        final double f = dotVector(d) / dd;
        // d is copied, so the caller's array is left unchanged.
        return new ArrayRealVector(d).multiplyScalar(f);
    }

    @Override
    public double dot(Matrix3 other) {
        return dotVector(valuesOf(other));
    }

    @Override
    public double innerProduct(Matrix3 other) {
        return dot(other);
    }

    @Override
    public double dotVector(double[] d) {
        checkSize(d.length);
        double dot = 0;
        for (int i = 0; i < data.length; i++) {
            dot += data[i] * d[i];
        }
        return dot;
    }

    /** The outer product of this vector and the other vector. */
    @Override
    public Matrix5 solveWith(Matrix3 arg) {
        // Rows follow this vector and columns the argument, so the sizes may differ.
        return outer(valuesOf(arg));
    }

    /** The outer product of this vector and the values. */
    @Override
    public Matrix5 solve(double[] target) {
        return outer(target);
    }

    // norms and distances

    /** The Euclidean norm. */
    @Override
    public double norm() {
        double sum = 0;
        for (double d : data) {
            sum += d * d;
        }
        return Math.sqrt(sum);
    }

    /** The sum of the elements. */
    @Override
    public double sumOfEntries() {
        double sum = 0;
        for (double d : data) {
            sum += d;
        }
        return sum;
    }

    /** The sum of the absolute values of the elements. */
    @Override
    public double sumAll() {
        double sum = 0;
        for (double d : data) {
            sum += Math.abs(d);
        }
        return sum;
    }

    /** The Euclidean distance to the other vector. */
    @Override
    public double divide(Matrix3 divisor) {
        return distance(valuesOf(divisor), 2);
    }

    /** The largest difference of an element to the other vector's. */
    @Override
    public double maxWith(Matrix3 other) {
        // Any p other than 1 or 2 takes the largest difference.
        return distance(valuesOf(other), 0);
    }

    /** The Euclidean distance to the values. */
    @Override
    public double normVector(double[] d) {
        return distance(d, 2);
    }

    /** The sum of the absolute differences to the values. */
    @Override
    public double sumVector(double[] d) {
        return distance(d, 1);
    }

    /** The largest difference of an element to the value at the same index. */
    @Override
    public double dotColumn(double[] otherArray) {
        return distance(otherArray, 0);
    }

    @Override
    public boolean equals(final Object other) {
        // Arrays.equals compares doubles by their bits: NaN equals NaN, but 0.0 differs from -0.0.
        return other instanceof ArrayRealVector && Arrays.equals(data, ((ArrayRealVector) other).data);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both use the same element-by-element comparison.
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return Arrays.toString(data);
    }
}
