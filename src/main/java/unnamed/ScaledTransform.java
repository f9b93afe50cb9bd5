/*
 * Precomputes one solving matrix. Each row i of the first matrix is scaled by the reciprocal of
 * ad[i], and the second matrix is multiplied by the result. The solve methods then only multiply
 * by this stored matrix, and inverse returns it. The boolean is only stored and reported by
 * isSolvable.
 */
package unnamed;

public class ScaledTransform
    implements Solver
{

    public boolean isSolvable()
    {
        return inverted;
    }

    public ScaledTransform(double ad[], Matrix5 realmatrix, Matrix5 realmatrix1, boolean flag, 
            ScaledMatrixVisitor svd)
    {
        this(ad, realmatrix, realmatrix1, flag);
    }

    public Matrix5 inverse()
    {
        return transform;
    }

    public Matrix5 solveMatrix(Matrix5 realmatrix)
        throws IllegalArgumentException
    {
        return transform.multiply(realmatrix);
    }

    public double[] solve(double ad[])
        throws IllegalArgumentException
    {
        return transform.operate(ad);
    }

    private ScaledTransform(double ad[], Matrix5 realmatrix, Matrix5 realmatrix1, boolean flag)
    {
        // Rows are scaled in place in the array returned by getData before it is wrapped.
        double ad1[][] = realmatrix.getData();
        for(int i = 0; i < ad.length; i++)
        {
            double d = 0.0D;
            // Values that are not positive give a factor of zero. For ad = [2, 0], row 0 is halved
            // and row 1 zeroed, so that row adds nothing to the product.
            if(ad[i] > 0.0D)
                d = 1.0D / ad[i];
            double ad2[] = ad1[i];
            int j = 0;
            int k;
            for(k = ad2.length; j < k; j++)
                ad2[j] *= d;

        }

        transform = realmatrix1.multiply(new DenseMatrix3(ad1, false));
        inverted = flag;
    }

    public Matrix3 solveWith(Matrix3 matrix3)
        throws IllegalArgumentException
    {
        return transform.operateOn(matrix3);
    }

    private final Matrix5 transform;
    private boolean inverted;
}
