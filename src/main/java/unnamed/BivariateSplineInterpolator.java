/*
 * Builds a bicubic surface through a grid of values f(x_i, y_j). It checks the grid and fits a
 * natural spline along x for each y knot. It samples those splines at the x knots, then fits
 * natural splines along y over the sampled values. Partial-derivative tables come from the
 * splines' inner functions, and the cross term comes from a difference stencil over neighbouring
 * knots, with next and previous clamping indices at the grid edges. Every derived table is indexed
 * [xIndex][yIndex] and passed with the smoothed grid to the returned BicubicSplineFunction.
 */
package unnamed;

@Deprecated
public class BivariateSplineInterpolator implements BivariateInterpolator {
   /**
    * Returns i + 1 clamped to max - 1; e.g. i = 4, max = 5 gives 4, so the last knot pairs with
    * itself on the high side of the stencil.
    */
   private int next(int i, int max) { int index = i + 1; return index < max ? index : index - 1; }

   public BivariateFunction interpolate(double[] xval, double[] yval, double[][] fval) throws FormattedException, IllegalArgumentException {
      // Any empty input array falls through to the NO_DATA exception in the else branch.
      if (xval.length != 0 && yval.length != 0 && fval.length != 0) {
         if (xval.length != fval.length) {
            throw new DimensionMismatchException(xval.length, fval.length);
         } else {
            // Both axes must pass the increasing-order check before any spline is fitted.
            MathUtil3.checkOrder(xval, BoundType.INCREASING, true);
            MathUtil3.checkOrder(yval, BoundType.INCREASING, true);
            int xLen = xval.length;
            int yLen = yval.length;
            // Transposed copy so row fvalTrans[j] holds the values along x at fixed y_j, the shape
            // the one-dimensional interpolator takes; each fval row must have exactly yLen
            // entries, and the check runs inside the copy loop, so a short row throws before later
            // rows are read.
            double[][] fvalTrans = new double[yLen][xLen];

            for(int i = 0; i < xLen; ++i) {
               if (fval[i].length != yLen) {
                  throw new DimensionMismatchException(fval[i].length, yLen);
               }

               for(int j = 0; j < yLen; ++j) {
                  fvalTrans[j][i] = fval[i][j];
               }
            }

            NaturalSplineInterpolator spInterpolator = new NaturalSplineInterpolator();
            PiecewisePolynomialFunction[] xSplineSet = new PiecewisePolynomialFunction[yLen];

            int i_complement;
            for(i_complement = 0; i_complement < yLen; ++i_complement) {
               xSplineSet[i_complement] = spInterpolator.interpolate(xval, fvalTrans[i_complement]);
            }

            double[][] xSplineSetVal = new double[xLen][yLen];

            // Sampling each x-spline back at the x knots fills xSplineSetVal[x][y], whose rows
            // then run along y for the second pass.
            for(i_complement = 0; i_complement < yLen; ++i_complement) {
               PiecewisePolynomialFunction tempF = xSplineSet[i_complement];

               for(int j = 0; j < xLen; ++j) {
                  xSplineSetVal[j][i_complement] = tempF.evaluate(xval[j]);
               }
            }

            PiecewisePolynomialFunction[] ySplineSet = new PiecewisePolynomialFunction[xLen];

            for(i_complement = 0; i_complement < xLen; ++i_complement) {
               ySplineSet[i_complement] = spInterpolator.interpolate(yval, xSplineSetVal[i_complement]);
            }

            double[][] fvalSet = new double[xLen][yLen];

            // fvalSet holds the grid values after both spline passes; it is both the function
            // table and the input to the cross-term stencil below.
            for(i_complement = 0; i_complement < xLen; ++i_complement) {
               PiecewisePolynomialFunction tempF = ySplineSet[i_complement];

               for(int j = 0; j < yLen; ++j) {
                  fvalSet[i_complement][j] = tempF.evaluate(yval[j]);
               }
            }

            double[][] diffXval = new double[xLen][yLen];

            for(i_complement = 0; i_complement < yLen; ++i_complement) {
               // The inner function of each x-spline, evaluated at the x knots, fills the
               // x-direction table; the next loop does the same along y.
               Filter tempDF = xSplineSet[i_complement].getInner();

               for(int j = 0; j < xLen; ++j) {
                  diffXval[j][i_complement] = tempDF.evaluate(xval[j]);
               }
            }

            double[][] diffYval = new double[xLen][yLen];

            for(i_complement = 0; i_complement < xLen; ++i_complement) {
               Filter tempDF = ySplineSet[i_complement].getInner();

               for(int j = 0; j < yLen; ++j) {
                  diffYval[i_complement][j] = tempDF.evaluate(yval[j]);
               }
            }

            double[][] diffXYval = new double[xLen][yLen];

            for(i_complement = 0; i_complement < xLen; ++i_complement) {
               // Cross term is (f[ni][nj] - f[ni][pj] - f[pi][nj] + f[pi][pj]) / ((x[ni] - x[pi])
               // * (y[nj] - y[pj])); interior knots get a centred span, edges a one-sided one,
               // e.g. xval {0,1,2} at i = 0 gives ni = 1, pi = 0 and an x span of 1.
               int ni = this.next(i_complement, xLen);
               int pi = this.previous(i_complement);

               for(int j = 0; j < yLen; ++j) {
                  int nj = this.next(j, yLen);
                  int pj = this.previous(j);
                  diffXYval[i_complement][j] = (fvalSet[ni][nj] - fvalSet[ni][pj] - fvalSet[pi][nj] + fvalSet[pi][pj]) / ((xval[ni] - xval[pi]) * (yval[nj] - yval[pj]));
               }
            }

            return new BicubicSplineFunction(xval, yval, fvalSet, diffXval, diffYval, diffXYval);
         }
      } else {
         throw LocalizedException2.create(ErrorMessages4.NO_DATA);
      }
   }

   /**
    * Returns i - 1 clamped to 0, so the first knot pairs with itself on the low side.
    */
   private int previous(int i) { int index = i - 1; return index >= 0 ? index : 0; }
}
