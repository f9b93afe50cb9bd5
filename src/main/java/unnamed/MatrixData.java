/*
 * Declares a deprecated externalizable bundle of matrix results: matrix, inverse, covariance,
 * weights, vector and means. It adds scale, threshold, error and a validity flag. Every array
 * getter, and copy, may throw FormattedException3.
 */
package unnamed;

import java.io.Externalizable;

@Deprecated
public interface MatrixData extends Externalizable {
    double[][] getMatrix() throws FormattedException3;
    
    double getScale();
    
    MatrixData copy() throws FormattedException3;
    
    double[] getVector() throws FormattedException3;
    
    double[][] getCovariance() throws FormattedException3;
    
    double[][] getInverse() throws FormattedException3;
    
    double[] getMeans() throws FormattedException3;
    
    double[][] getWeights() throws FormattedException3;
    
    void setScale(final double p0);
    
    boolean isValid();
    
    double getThreshold();
    
    double getError();
}
