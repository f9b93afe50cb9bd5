package unnamed;

/**
 * Solves a linear system of equations A &times; x = b and provides
 * the inverse of the decomposed matrix.
 */
public interface Solver {

    /**
     * Checks if the decomposed matrix is non-singular.
     *
     * @return true if the decomposed matrix is non-singular.
     */
    boolean isSolvable();

   /**
     * Solve the linear equation A x = b for a column vector b.
     *
     * @param b Right-hand side of equation A x = b
     * @return vector x = A<sup>-1</sup> b
     * @throws IllegalArgumentException if b's length does not match A's number of rows
     * @throws SingularMatrixException if the matrix is singular
     */
    double[] solve(double[] b) throws IllegalArgumentException, SingularMatrixException;

    /**
     * Solve the linear equation A x = b.
     *
     * @param b Right-hand side of equation A x = b
     * @return x = A<sup>-1</sup> b
     * @throws IllegalArgumentException if b does not match A
     * @throws SingularMatrixException if the matrix is singular
     */
    Matrix3 solveWith(Matrix3 b) throws IllegalArgumentException, SingularMatrixException;

    /**
     * Solve the linear equation A x = b for a matrix B.
     *
     * @param b Right-hand side of equation A x = b
     * @return matrix X = A<sup>-1</sup> b
     * @throws IllegalArgumentException if b's number of rows does not match A's number of rows
     * @throws SingularMatrixException if the matrix is singular
     */
    Matrix5 solveMatrix(Matrix5 b) throws IllegalArgumentException, SingularMatrixException;

    /**
     * Get the inverse of the decomposed matrix.
     *
     * @return inverse matrix
     * @throws SingularMatrixException if the decomposed matrix is singular
     */
    Matrix5 inverse() throws SingularMatrixException;

    /**
     * Solve the linear equation A x = b for a vector b.
     *
     * @param b Right-hand side of equation A x = b
     * @return vector x = A<sup>-1</sup> b
     * @throws IllegalArgumentException if b's length does not match A's number of rows
     * @throws SingularMatrixException if the matrix is singular
     */
    default NumericVector solve(NumericVector b) throws IllegalArgumentException, SingularMatrixException {
        return new ArrayRealVector(solve(b.toFlatArray()), false);
    }

}
