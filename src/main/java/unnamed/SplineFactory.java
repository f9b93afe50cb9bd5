/*
 * Factory that builds a SplineFunction from paired x and y sample arrays, keeping no state of its
 * own.
 */
package unnamed;

import java.io.Serializable;

public class SplineFactory implements Interpolator2, Serializable {

	public static final long serialVersionId = 3003707660147873733L;


	public SplineFunction createInterpolator(double[] x, double[] y) throws FormattedException {
		return new SplineFunction(x, y);
	}

  
}
