package unnamed;

/**
 * Generates a bicubic interpolating function. The x and y coordinates must
 * be in ascending order.
 */
public class BicubicInterpolator
    implements BivariateInterpolator
{

    /**
     * Generates a bicubic interpolating function for the given dataset.
     * 
     * @param x the x-coordinates of the dataset
     * @param y the y-coordinates of the dataset
     * @param z the values of the dataset. The value of {@code z[i][j]} is assumed to be
     *        the function value for the point {@code (x[i], y[j])}.
     * @return the generated function
     * @throws DefaultFailure if any of the arrays is empty
     * @throws DimensionMismatchException if {@code length(x) != length(z)} or
     *         {@code length(y) != length(z[i])}
     */

    @Override
    public BicubicSplineFunction interpolate(final double[] x, final double[] y, final double[][] z) throws FormattedException, IllegalArgumentException
    {
        if(x.length==0||y.length==0||z.length==0) {
            throw new DefaultFailure();
        }

        if(x.length !=z.length) {
            throw new DimensionMismatchException(x.length,z.length);
        }

        // x in ascending order
        MathUtil3.checkOrder(x, BoundType.INCREASING, true);

        // y in ascending order
        MathUtil3.checkOrder(y, BoundType.INCREASING, true);

        // number of x-coordinates
        final int xLen=x.length;
		// number of y-coordinates
        final int yLen=y.length;

        final double[][] zT=new double[yLen][xLen];

		// "negative" rotation of matrix
        for(int i=0;i<xLen;i++)
        {
            if(z[i].length!=yLen)
            {
                throw new DimensionMismatchException(z[i].length,yLen);
            }

            for(int j=0;j<yLen;j++) {
                zT[j][i] = z[i][j];
            }
        }

        final NaturalSplineInterpolator filterR=new NaturalSplineInterpolator();

		// Generate a filter for each y-coordinate for evaluation in x-direction.
        final PiecewisePolynomialFunction[] fzx=new PiecewisePolynomialFunction[yLen];
        for(int j=0;j<yLen;j++)
        {
            fzx[j]=filterR.interpolate(x,zT[j]);
        }

		// Generate a filter for each x-coordinate for evaluation in y-direction.
        final PiecewisePolynomialFunction[] fzy=new PiecewisePolynomialFunction[xLen];
        for(int i=0;i<xLen;i++)
        {
            fzy[i]=filterR.interpolate(y,z[i]);
        }

		// initialize dZdX
        final double[][] dZdX=new double[xLen][yLen];
        for(int j=0;j<yLen;j++)
        {
            final Filter derivativeFunction=fzx[j].getInner();
            for(int i=0;i<xLen;i++) {
                dZdX[i][j] = derivativeFunction.apply(x[i]);
            }
        }

		// initialize dZdY
        final double[][] dZdY=new double[xLen][yLen];
        for(int i=0;i<xLen;i++)
        {
            final Filter derivativeFunction=fzy[i].getInner();
            for(int j=0;j<yLen;j++) {
                dZdY[i][j] = derivativeFunction.apply(y[j]);
            }
        }

		// initialize d2ZdXdY
        final double[][] d2ZdXdY=new double[xLen][yLen];
        for(int i=0;i<xLen;i++)
        {
            final int iHi=nextIndex(i,xLen);
            final int iLo=previousIndex(i);
            for(int j=0;j<yLen;j++)
            {
                final int jHi=nextIndex(j,yLen);
                final int jLo=previousIndex(j);
                d2ZdXdY[i][j]=(z[iHi][jHi]-z[iHi][jLo]-z[iLo][jHi]+z[iLo][jLo])/((x[iHi]-x[iLo])*(y[jHi]-y[jLo]));
            }
        }

        return new BicubicSplineFunction(x,y,z,dZdX,dZdY,d2ZdXdY);
    }

	/**
	 * Compute the next index of an array, clipping if necessary.
	 * It is assumed (but not checked) that i is a valid index.
	 *
	 * @param i index
	 * @param max length of the array.
	 * @return the next index.
	 */
    private int nextIndex(int i, int max){

        final int index=i+1;

        return index<max?index:index-1;
    }

	/**
	 * Compute the previous index of an array, clipping at zero.
	 * It is assumed (but not checked) that i is a valid index.
	 *
	 * @param i index
	 * @return the previous index.
	 */
    private int previousIndex(final int i){
        final int max=0;
        final int index=i-1;

        return index>=max?index:max;
    }
}
