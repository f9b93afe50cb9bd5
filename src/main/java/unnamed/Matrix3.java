/*
 * Contract for a matrix-like value with element-wise math, scalar, vector and matrix arithmetic,
 * products, reductions and linear solves. It also offers iteration over CountedFunction entries
 * and in-place fills. Many element-wise transforms are marked deprecated. The remaining methods
 * cover the arithmetic, norm, sums and dot products, Filter-based mapping, and solves that return
 * Matrix5.
 */
package unnamed;

import java.util.Iterator;

public interface Matrix3 {

	@Deprecated
	Matrix3 transpose();

	Matrix3 addRowVector(double[] add);

	Matrix3 multiplyScalar(double d);

	/**
	 * Paired with iterator; both yield CountedFunction entries rather than raw doubles.
	 */
	Iterator<CountedFunction> entryIterator();

	@Deprecated
	Matrix3 negate();

	@Deprecated
	Matrix3 sqrt();

	@Deprecated
	Matrix3 abs();

	/**
	 * Replaces a column with another Matrix3; the index parameter is named row.
	 */
	void setColumn(int row, Matrix3 column);

	@Deprecated
	Matrix3 ceil();

	@Deprecated
	Matrix3 floor();

	@Deprecated
	Matrix3 round();

	boolean isSquare();

	@Deprecated
	Matrix3 sin();

	@Deprecated
	Matrix3 cos();

	Matrix3 add(Matrix3 other);

	int getRowCount();

	@Deprecated
	Matrix3 tan();

	double norm();

	Matrix3 multiply(Matrix3 other);

	@Deprecated
	Matrix3 exp();

	Matrix3 multiplyVector(double[] d);

	Matrix3 subtractVector(double[] d);

	/**
	 * Returns one double, not a vector.
	 */
	double getRow(int row);

	@Deprecated
	Matrix3 reciprocal();

	@Deprecated
	Matrix3 square();

	@Deprecated
	Matrix3 trace();

	@Deprecated
	Matrix3 invert();

	/**
	 * Both this and mapFunction apply a Filter and may throw FilterException, so callers must
	 * handle it.
	 */
	Matrix3 applyFunction(Filter f) throws FilterException;

	Matrix3 addScalar(double scalar);

	Matrix3 mapFunction(Filter f) throws FilterException;

	Matrix3 subtractScalar(double scalar);

	Iterator<CountedFunction> iterator();

	@Deprecated
	Matrix3 reverse();

	Matrix3 conjugate();

	@Deprecated
	Matrix3 divideScalar(double val);

	@Deprecated
	Matrix3 unitize();

	double dot(Matrix3 other);

	@Deprecated
	Matrix3 sinh();

	double sumOfEntries();

	@Deprecated
	Matrix3 cosh();

	Matrix3 powScalar(double d);

	@Deprecated
	Matrix3 tanh();

	Matrix3 hadamardMultiply(Matrix3 other);

	/**
	 * Sets every entry of one row to a single value; fillRowVector takes per-entry values instead.
	 */
	void fillRow(int row, double value);

	double[] toArray();

	@Deprecated
	Matrix3 asin();

	Matrix3 addConstant(double add);

	Matrix3 multiplyConstant(double mul);

	@Deprecated
	Matrix3 acos();

	@Deprecated
	Matrix3 atan();

	@Deprecated
	Matrix3 sign();

	@Deprecated
	Matrix3 expm1();

	@Deprecated
	Matrix3 rint();

	boolean isSymmetric();

	@Deprecated
	Matrix3 copy();

	Matrix3 divideVector(double[] d);

	@Deprecated
	Matrix3 negateInPlace();

	/**
	 * Solving yields a Matrix5, and solveWith takes the right-hand side as a Matrix3 instead of an
	 * array.
	 */
	Matrix5 solve(double[] target);

	@Deprecated
	Matrix3 signum();

	/**
	 * Returns Matrix3, so the call can be chained.
	 */
	Matrix3 multiplyScalarInPlace(double d);

	@Deprecated
	Matrix3 ln1p();

	double dotVector(double[] d);

	void setAll(double d);

	@Deprecated
	Matrix3 cbrt();

	double normVector(double[] d);

	double divide(Matrix3 divisor);

	Matrix5 solveWith(Matrix3 arg);

	@Deprecated
	Matrix3 isZero();

	Matrix3 applyVector(double[] d);

	double maxWith(Matrix3 other);

	@Deprecated
	Matrix3 minimum();

	@Deprecated
	Matrix3 maximum();

	void fillRowVector(int row, double[] d);

	@Deprecated
	Matrix3 divideConstant(double div);

	double innerProduct(Matrix3 other);

	double sumVector(double[] d);

	Matrix3 multiplyElements(Matrix3 other);

	@Deprecated
	Matrix3 floorElements();

	@Deprecated
	Matrix3 ceilElements();

	/**
	 * Builds from a flat double array, the counterpart of toArray and toFlatArray.
	 */
	Matrix3 fromArray(double[] values);

	Matrix3 setAllConstant(double value);

	@Deprecated
	Matrix3 negateElements();

	double sumAll();

	@Deprecated
	Matrix3 absElements();

	@Deprecated
	Matrix3 invertElements();

	@Deprecated
	Matrix3 sqrtElements();

	double[] toFlatArray();

	Matrix3 subtractElements(Matrix3 subtract);

	void clearAll();

	@Deprecated
	Matrix3 squareElements();

	Matrix3 fillDiagonal(double val);

	/**
	 * Returns a Matrix3 rather than a double for a single row and column.
	 */
	Matrix3 getElement(int row, int col);

	@Deprecated
	Matrix3 expElements();

	Matrix3 addElements(Matrix3 other);

	@Deprecated
	Matrix3 logElements();

	Matrix3 identity();

	@Deprecated
	Matrix3 duplicate();

	@Deprecated
	Matrix3 copyElements();

	@Deprecated
	Matrix3 transposeInPlace();

	double dotColumn(double[] otherArray);

}
