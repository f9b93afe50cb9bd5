/*
 * Declares a matrix contract with BigDecimal elements and double-array views. It covers
 * arithmetic, inversion, powers, solving, decompositions such as the Kronecker product and
 * sub-selection, and scalar results such as rank, trace, determinant and norm. The interface is
 * marked deprecated and has no implementation here.
 */
package unnamed;

import java.math.BigDecimal;

@Deprecated
public interface Matrix extends MatrixLike
{
    /**
     * The binary operations multiply, add, subtract and divide each declare
     * IllegalArgumentException.
     */
    public abstract Matrix multiply(Matrix obj)
        throws IllegalArgumentException;

    public abstract int rank();

    public abstract Matrix fillWith(BigDecimal val);

    public abstract double[][] toDoubleArray();

    public abstract Matrix add(Matrix obj)
        throws IllegalArgumentException;

    /**
     * This method can throw SingularMatrixException as well as IllegalArgumentException, unlike
     * solve and solveFor, which declare only the latter.
     */
    public abstract BigDecimal[] multiplyVector(BigDecimal vec[])
        throws IllegalArgumentException, SingularMatrixException;

    public abstract Matrix divide(Matrix obj)
        throws IllegalArgumentException;

    public abstract Matrix inverse()
        throws SingularMatrixException;

    public abstract Matrix pow(int index)
        throws IndexOutOfRangeException;

    /**
     * Takes a starting row and column plus a length in each direction, and declares
     * IndexOutOfRangeException.
     */
    public abstract Matrix submatrix(int iStart, int jStart, int iLength, int jLength)
        throws IndexOutOfRangeException;

    public abstract Matrix kron(Matrix mat)
        throws IllegalArgumentException, SingularMatrixException;

    public abstract double[] rowAsDoubles(int row)
        throws IndexOutOfRangeException;

    /**
     * Takes separate row and column index arrays instead of a contiguous block.
     */
    public abstract Matrix select(int iPosList[], int jPosList[])
        throws IndexOutOfRangeException;

    public abstract Matrix transpose();

    public abstract double[] columnAsDoubles(int idx)
        throws IndexOutOfRangeException;

    public abstract BigDecimal[] solve(BigDecimal vec[])
        throws IllegalArgumentException;

    public abstract BigDecimal trace();

    public abstract Matrix negate();

    public abstract Matrix subtract(Matrix obj)
        throws IllegalArgumentException;

    public abstract BigDecimal getElement(int rowIndex, int colIndex)
        throws IndexOutOfRangeException;

    public abstract BigDecimal determinant();

    public abstract Matrix diagonal(int span)
        throws IndexOutOfRangeException;

    public abstract BigDecimal[] rowValues(int idx)
        throws IndexOutOfRangeException;

    public abstract BigDecimal[] columnValues(int row)
        throws IndexOutOfRangeException;

    public abstract Matrix filled(BigDecimal value);

    public abstract BigDecimal[] solveFor(BigDecimal vec[])
        throws IllegalArgumentException;

    public abstract double getDouble(int i, int j)
        throws IndexOutOfRangeException;

    public abstract BigDecimal[][] toBigDecimalArray();

    /**
     * norm is the only scalar-returning method that declares SingularMatrixException.
     */
    public abstract BigDecimal norm()
        throws SingularMatrixException;

}
