/*
 * Solves linear systems from a decomposition stored as diagonal values, matching weights and one
 * factor vector per value. Each right-hand side is projected onto every factor, scaled by the
 * reciprocal of that diagonal value and added back along the factor. Every solve method and
 * inverse first checks isSolvable, and the solve methods reject right-hand sides whose length or
 * row count differs from the number of diagonal values. The arrays are stored as given, not
 * copied, and instances come only through the package-private constructor.
 */
package unnamed;

import com.twelvemonkeys.xml.XMLSerializer;

/**
 * Solves linear systems from a spectral decomposition: the solution is the sum over i of
 * (factor_i . b / diagonal_i) * factor_i.
 */
public class SpectralSolver implements Solver
{
    /** Not solvable when a diagonal entry and its weight are both zero. */
    public boolean isSolvable()
    {
        int M = diagonal.length;
        for(int i=0;i<M;++i)
        {
            if(diagonal[i]==0 && weights[i]==0)
                return false;
        }
        return true;
    }

    @Override
    public Matrix3 solveWith(Matrix3 b) throws IllegalArgumentException, SingularMatrixException
    {
        if(!isSolvable())
            throw new SingularMatrixException();

        int N = diagonal.length;
        if(b.getRowCount()!=N) throw ExceptionFactory.dimensionMismatch(ErrorMessages4.DIMENSION_MISMATCH,b.getRowCount(),N);
        double [] ylaze = new double[N];
        for(int i=0;i<N;++i) {
            ArrayRealVector col = factors[i];
            double [] ura = col.getDataRef();
            // For example, factor (1,0), b (3,4) and diagonal 2 give scl 1.5, which adds (1.5,0)
            // to the result.
            double scl = col.innerProduct(b) / diagonal[i];
            for (int k = 0; k < N; ++k) {
                ylaze[k] += scl * ura[k];
            }
        }
        return new ArrayRealVector(ylaze,false);
    }

    @Override
    public Matrix5 inverse() throws SingularMatrixException
    {
        if (!isSolvable()) throw new SingularMatrixException();
        int M = diagonal.length;
        double[][] result = new double[M][M];
        // Entry (i,j) sums factor_k[i]*factor_k[j]/diagonal[k] over k, so the inverse comes out
        // symmetric.
        for (int i = 0; i < M; ++i) {
            double[] row = result[i];
            // we will need to compute row i of our solution
            for (int j = 0; j < M; ++j) {
                double sum = 0d;
                for (int k = 0; k < M; ++k) {
                    double[] ura = factors[k].getDataRef();
                    sum += ura[i] * ura[j] / diagonal[k];
                }
                row[j] = sum;
            }
        }
        return MatrixFactory.create(result);
    }

    @Override
    public Matrix5 solveMatrix(Matrix5 b) throws IllegalArgumentException, SingularMatrixException
    {
        if(!isSolvable())
            throw new SingularMatrixException();

        int N = diagonal.length;
        if (b.getRowCount() != N) throw ExceptionFactory.dimensionMismatch(
                ErrorMessages4.MATRIX_DIMENSION_MISMATCH,
                b.getRowCount(), b.getColumnCount(),
                N, XMLSerializer.K((Object) "")
        );
        int M2 = b.getColumnCount();
        double [][] result = new double[N][M2];

        // Each column of b is solved on its own, the same way solve handles a single right-hand
        // side.
        for (int j = 0; j < M2; ++j) {
            // we will need to compute column j of the return value
            for (int i = 0; i < N; ++i) {
                ArrayRealVector ura = factors[i];
                double[] dat = ura.getDataRef();
                double scl;
                {
                    double sum = 0d;
                    for (int k = 0; k < N; ++k) {
                        // Builds the dot product through getEntry where solve uses dotVector; the
                        // arithmetic is the same.
                        sum += ura.getEntry(k) * b.getEntry(k, j);
                    }
                    scl = sum / diagonal[i];
                }
                for (int k = 0; k < N; ++k) {
                    result[k][j] += scl * dat[k];
                }
            }
        }
        return MatrixFactory.create(result);
    }

    @Override
    public double[] solve(double[] b) throws IllegalArgumentException, SingularMatrixException
    {
        if(!isSolvable())
            throw new SingularMatrixException();

        int N = diagonal.length;
        if(b.length!=N) throw ExceptionFactory.dimensionMismatch(ErrorMessages4.DIMENSION_MISMATCH, b.length,N);
        double [] c = new double[N];

        for(int i = 0; i<N;++i) {
            ArrayRealVector ura = factors[i];
            double [] dat = ura.getDataRef();
            double scl;
            {
                // With factor (0,1), b (3,4) and diagonal 4, dot is 4 and scl is 1, which adds
                // (0,1) to c.
                double dot = ura.dotVector(b);
                scl = dot / diagonal[i];
            }
            for (int k = 0; k < N; ++k) {
                c[k] += scl * dat[k];
            }
        }
        return c;
    }

    /**
     * One value per factor, and its length sets N for every size check.
     */
    private double [] diagonal;
    private SpectralSolver(double[] diagonal, double[] weights, ArrayRealVector[] factors) {
        this.diagonal = diagonal;
        this.weights = weights;
        this.factors = factors;
    }

    /**
     * Package-private entry point that forwards to the private constructor.
     */
    SpectralSolver(double[] diagonal, double[] weights, ArrayRealVector[] factors, ConstructorMarker marker) {
        this(diagonal, weights, factors);
    }
    /**
     * Read only by isSolvable.
     */
    private double[] weights;
    /**
     * factors[i] pairs with diagonal[i], and each factor needs at least N entries because the
     * loops index it up to N-1.
     */
    private final ArrayRealVector[] factors;


}
