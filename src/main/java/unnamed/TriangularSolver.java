/*
 * Solves linear systems using only the diagonal and upper part of a stored square array R. Each
 * solve first runs a pass that reads R's rows as the columns of its transpose and then a pass over
 * R itself, which together solve (RᵀR)x = b. The same two passes are written out for a
 * right-hand-side matrix, a plain array and a vector, and inverse reuses the matrix version on an
 * identity. The array is kept as given, so later changes to it affect every later solve.
 */
package unnamed;

/**
 * Solver using a stored triangular factor
 *
 * <p>Solves by forward substitution followed by back substitution.
 */
public class TriangularSolver implements Solver {

    private final double[][] triangle;

    /**
     * Creates solver for the given triangular factor
     *
     * @param options triangular factor data
     */
    public TriangularSolver(final double[][] options) {
        this.triangle = options;
    }

    /**
     * Delegates directly; the marker argument is not used.
     */
    TriangularSolver(final double[][] options, final ConstructorMarker marker) {
        this(options);
    }

    /**
     * Checks if the system is solvable
     *
     * @return always true
     */
    @Override
    public boolean isSolvable() {
        return true;
    }

    /**
     * Solves the system for a right-hand side matrix
     *
     * @param systemMatrix right-hand side matrix
     * @return solution matrix x
     * @throws IllegalArgumentException if the row count does not match
     */
    @Override
    public Matrix5 solveMatrix(Matrix5 systemMatrix) throws IllegalArgumentException, SingularMatrixException {
        final int size = this.triangle.length;
        // The right-hand side must have as many rows as R; the exception gives its rows, its
        // columns, R's order and a StringTable text.
        if (systemMatrix.getRowCount() != size) {
            throw (LocalizedException2.create(ErrorMessages4.Mc,
                    systemMatrix.getRowCount(), systemMatrix.getColumnCount(), size, StringTable.get("")));
        }
        final int cols = systemMatrix.getColumnCount();
        // Both passes work on arr, which is then wrapped as the result.
        final double[][] arr = systemMatrix.toArray();

        // First pass: each row is divided by R[row][row], then R[row][nextRow] times it is removed
        // from every later row; e.g. with R = [[2,1],[0,3]] and column [6,12], row 0 becomes 3 and
        // row 1 becomes 12 - 3 = 9, then 9/3 = 3.
        for (int row = 0; row < size; row++) {
            final double[] rowRef = this.triangle[row];
            final double diag = rowRef[row];
            final double[] outRow = arr[row];

            for (int col = 0; col < cols; col++) {
                // A zero diagonal entry yields infinite or NaN values here; this loop raises no
                // exception for it.
                outRow[col] /= diag;
            }

            for (int nextRow = row + 1; nextRow < size; nextRow++) {
                final double[] target = arr[nextRow];
                final double factor = rowRef[nextRow];

                for (int col = 0; col < cols; col++) {
                    target[col] -= outRow[col] * factor;
                }
            }
        }

        // Second pass over the upper triangle; continuing the example, row 1 becomes 3/3 = 1 and
        // row 0 becomes 3 - 1 = 2 and then 2/2 = 1, so x = [1,1], matching RᵀR = [[4,2],[2,10]]
        // applied to [1,1] giving [6,12].
        for (int row = size - 1; row >= 0; row--) {
            final double diag = this.triangle[row][row];
            final double[] outRow = arr[row];

            for (int col = 0; col < cols; col++) {
                outRow[col] /= diag;
            }

            for (int prevRow = 0; prevRow < row; prevRow++) {
                final double[] target = arr[prevRow];
                final double factor = this.triangle[prevRow][row];

                for (int col = 0; col < cols; col++) {
                    target[col] -= outRow[col] * factor;
                }
            }
        }

        return new DenseMatrix3(arr, false);
    }

    /**
     * Solves the array returned by c_7 and wraps the result with the false flag.
     */
    public ArrayRealVector solveVector(ArrayRealVector vector) throws IllegalArgumentException, SingularMatrixException {
        return new ArrayRealVector(this.solve(vector.c_7()), false);
    }

    @Override
    public double[] solve(double[] b) throws IllegalArgumentException, SingularMatrixException {
        final int size = this.triangle.length;

        // b's length must equal R's order; the exception gives b's length, then that order.
        if (b.length != size) {
            throw (LocalizedException2.create(ErrorMessages4.pd, b.length, size));
        }

        // Cloning leaves the caller's b unchanged; both passes then update the copy in place.
        final double[] input = b.clone();

        for (int row = 0; row < size; row++) {
            final double[] rowRef = this.triangle[row];
            input[row] /= rowRef[row];
            final double val = input[row];
            for (int nextRow = row + 1; nextRow < size; nextRow++) {
                input[nextRow] -= val * rowRef[nextRow];
            }
        }

        for (int row = size - 1; row >= 0; row--) {
            input[row] /= this.triangle[row][row];
            final double val = input[row];
            for (int prevRow = 0; prevRow < row; prevRow++) {
                input[prevRow] -= val * this.triangle[prevRow][row];
            }
        }

        return input;
    }

    @Override
    public Matrix3 solveWith(Matrix3 systemMatrix) throws IllegalArgumentException, SingularMatrixException {
        // ArrayRealVector inputs go through solveVector; any other Matrix3 is solved from its
        // toFlatArray values with the same two passes, so its row count must equal R's order.
        try {
            return this.solveVector((ArrayRealVector) systemMatrix);
        } catch (ClassCastException e) {
            final int size = this.triangle.length;
            if (systemMatrix.getRowCount() != size) {
                throw (LocalizedException2.create(ErrorMessages4.pd, systemMatrix.getRowCount(), size));
            }

            final double[] input = systemMatrix.toFlatArray();

            for (int row = 0; row < size; row++) {
                final double[] rowRef = this.triangle[row];
                input[row] /= rowRef[row];
                final double val = input[row];

                for (int nextRow = row + 1; nextRow < size; nextRow++) {
                    input[nextRow] -= val * rowRef[nextRow];
                }
            }

            for (int row = size - 1; row >= 0; row--) {
                input[row] /= this.triangle[row][row];
                final double val = input[row];

                for (int prevRow = 0; prevRow < row; prevRow++) {
                    input[prevRow] -= val * this.triangle[prevRow][row];
                }
            }

            return new ArrayRealVector(input, false);
        }
    }

    @Override
    public Matrix5 inverse() throws SingularMatrixException {
        // Solving against the identity of order n yields the inverse of RᵀR one column at a time.
        return this.solveMatrix(MatrixFactory.identity(this.triangle.length));
    }

}
