package unnamed;

/**
 * Solver for linear systems based on an LU decomposition with a row
 * permutation, as a {@link Solver}.
 */
public class LuDecomposition implements Solver {

    /** Entries of LU decomposition. */
    private final double[][] lu;

    /** Pivot permutation associated with LU decomposition. */
    private final int[] permutation;

    /** Whether the decomposed matrix is singular. */
    private final boolean singular;

    /**
     * Creates a solver from an existing LU decomposition.
     * @param lu the entries of the decomposition.
     * @param permutation the permutation associated with the decomposition.
     * @param singular whether the decomposed matrix is singular.
     */
    private LuDecomposition(final double[][] lu, final int[] permutation, final boolean singular) {
        this.lu          = lu;
        this.permutation = permutation;
        this.singular    = singular;
    }

    /**
     * Creates a solver from an existing LU decomposition; the marker is ignored.
     * @param lu the entries of the decomposition.
     * @param permutation the permutation associated with the decomposition.
     * @param singular whether the decomposed matrix is singular.
     * @param marker unused.
     */
    public LuDecomposition(final double[][] lu, final int[] permutation, final boolean singular,
                           final ConstructorMarker marker) {
        this(lu, permutation, singular);
    }

    /**
     * Solves a system of linear equations of the form {@code Ax = b}.
     * <p>
     * Let {@code M} be the square matrix used by this solver.
     * </p>
     *<p>
     * @param b a vector containing real values to be used as {@code b} in the equation
     * {@code Ax = b} to be solved
     * </p>
     * @return a vector containing real values for {@code x} that satisfy
     *         {@code Mx = b}.
     * @exception IllegalArgumentException
     *                if {@code b}'s dimension doesn't match the problem dimension
     * @throws SingularMatrixException if {@code M} is singular
     */
    public double[] solve(double[] b)
        throws IllegalArgumentException, MatrixException {

        final int m = permutation.length;
        if (b.length != m) {
            throw LocalizedException2.createIllegalArgumentException(LocalizationFormats4.VECTOR_LENGTH_MISMATCH, b.length, m);
        }
        if (singular) {
            throw new SingularMatrixException();
        }

        final double[] bp = new double[m];

        // Applying permutations on b
        for (int row = 0; row < m; row++) {
            bp[row] = b[permutation[row]];
        }

        // Solve LY = b
        for (int col = 0; col < m; col++) {
            final double bpCol = bp[col];
            for (int i = col + 1; i < m; i++) {
                bp[i] -= bpCol * lu[i][col];
            }
        }

        // Solve UX = Y
        for (int col = m - 1; col >= 0; col--) {
            bp[col] /= lu[col][col];
            final double bpCol = bp[col];
            for (int i = 0; i < col; i++) {
                bp[i] -= bpCol * lu[i][col];
            }
        }

        return bp;
    }

    /**
     * Solve the linear equation {@code A x = b} for a matrix {@code b}.
     *
     * @param b Right-hand side of the equation A x = b.
     * @return a matrix that satisfies the equation A x = b.
     * @exception IllegalArgumentException
     *                if the matrix {@code b} does not match the
     *                problem dimension.
     * @throws SingularMatrixException if the decomposed matrix is singular.
     */
    public Matrix5 solveMatrix(Matrix5 b)
        throws IllegalArgumentException, MatrixException {

        final int m = permutation.length;
        if (b.getRowDimension() != m) {
            throw LocalizedException2.createIllegalArgumentException(LocalizationFormats4.MATRIX_DIMENSION_MISMATCH,
                    b.getRowDimension(), b.getColumnDimension(), m, Operation.xorReverse(""));
        }
        if (singular) {
            throw new SingularMatrixException();
        }

        final int nColB = b.getColumnDimension();
        final double[][] bp = new double[m][nColB];

        // Apply permutations to b
        for (int row = 0; row < m; row++) {
            final double[] bpRow = bp[row];
            final int pRow = permutation[row];
            for (int col = 0; col < nColB; col++) {
                bpRow[col] = b.getEntry(pRow, col);
            }
        }

        // Solve LY = b
        for (int col = 0; col < m; col++) {
            final double[] bpCol = bp[col];
            for (int i = col + 1; i < m; i++) {
                final double[] bpI = bp[i];
                final double luICol = lu[i][col];
                for (int j = 0; j < nColB; j++) {
                    bpI[j] -= bpCol[j] * luICol;
                }
            }
        }

        // Solve UX = Y
        for (int col = m - 1; col >= 0; col--) {
            final double[] bpCol = bp[col];
            final double luDiag = lu[col][col];
            for (int j = 0; j < nColB; j++) {
                bpCol[j] /= luDiag;
            }
            for (int i = 0; i < col; i++) {
                final double[] bpI = bp[i];
                final double luICol = lu[i][col];
                for (int j = 0; j < nColB; j++) {
                    bpI[j] -= bpCol[j] * luICol;
                }
            }
        }

        return new DenseMatrix3(bp, false);
    }

    /**
     * Solve the linear equation {@code Ax = b}.
     *
     * @param b Right-hand side of the equation {@code Ax = b}.
     * @return a vector that satisfies {@code Ax = b}
     * @exception IllegalArgumentException
     *                if the vector {@code b} does not match the
     *                problem dimension.
     * @throws SingularMatrixException if the decomposed matrix is singular.
     */
	public ArrayRealVector solveRealMatrix(ArrayRealVector b) throws IllegalArgumentException, MatrixException {
		return new ArrayRealVector(solve(b.getData()), false);
	}
 
    /** @return {@code true} if the decomposed matrix is not singular. */
    public boolean isSolvable() {
        return !singular;
    }

    /**
     * Gets the matrix inverse of {@code M}.
     *
     * @return the inverse of the decomposed matrix.
     * @throws SingularMatrixException
     *                if the decomposed matrix is singular.
     */
    public Matrix5 inverse() throws MatrixException {
        return solveMatrix(MatrixFactory.createIdentity(permutation.length));
    }

    /**
     * Solve the linear equation {@code Ax = b}.
     *
     * @param b right-hand side of the equation {@code Ax = b}
     * @return a vector that satisfies {@code Ax = b}
     * @exception IllegalArgumentException
     *                if {@code b} does not match the
     *                problem dimension.
     * @throws SingularMatrixException if the decomposed matrix is singular.
     */
    public Matrix3 solveWith(final Matrix3 b) throws IllegalArgumentException, MatrixException {
        
    	try {
            return solveRealMatrix((ArrayRealVector) b);
        } catch (ClassCastException cce) {

            final int m = permutation.length;
            if (b.getRowCount() != m) {
                throw LocalizedException2.createIllegalArgumentException(LocalizationFormats4.VECTOR_LENGTH_MISMATCH, b.getRowCount(), m);
            }
            if (singular) {
                throw new SingularMatrixException();
            }

            final double[] bp = new double[m];

            // Apply permutations to b
            for (int row = 0; row < m; row++) {
                bp[row] = b.getRow(permutation[row]);
            }

            // Solve LY = b
            for (int col = 0; col < m; col++) {
                final double bpCol = bp[col];
                for (int i = col + 1; i < m; i++) {
                    bp[i] -= bpCol * lu[i][col];
                }
            }

            // Solve UX = Y
            for (int col = m - 1; col >= 0; col--) {
                bp[col] /= lu[col][col];
                final double bpCol = bp[col];
                for (int i = 0; i < col; i++) {
                    bp[i] -= bpCol * lu[i][col];
                }
            }

            return new ArrayRealVector(bp, false);

        }
    }

}
