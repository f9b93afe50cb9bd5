/*
 * A stepper that evaluates a polynomial interpolation at parameter t. It combines rows 0, 2, 3, 4
 * and 5 of the inherited table with the input state, writing the interpolated state into output
 * and a matching derivative into derivative. Instances are duplicated through the copy
 * constructor.
 */
package unnamed;

public class PolynomialStepper extends AbstractStepper {
	private static final long serialVersionUID = -3583240427587318654L;

	@Override
	public void step(double t, double h) throws FormattedException3 {
		double t2 = t * t;
		// Each c coefficient is a polynomial in t multiplied by scale.
		double c3 = scale * (-1d/12d + t * (1 + t * (-15d/4d + t * (16d/3d + t * -5d/2d))));
		double c4 = scale * (-27d/32d + t2 * (459d/32d + t * (-243d/8d + t * 135d/8d)));
		double c5 = scale * (4d/3d + t2 * (-66d/3d + t * (152d/3d - t * 30)));
		double c6 = scale * (-125d/96d + t2 * (375d/32d + t * (-625d/24d + t * 125d/8)));
		double c7 = scale * (-5d/48d + t2 * (-5d/16d + t * 5d/12));

		// Each q coefficient is the derivative of the matching c polynomial with respect to t,
		// without the scale factor. For example, d/dt of t(1 - 15t/4 + 16t²/3 - 5t³/2) is q8. At
		// t=0, q8=1 and the other q values are 0.
		double q8 = 1 + t * (-15d/2d + t * (16 - t * 10));
		double q9 = t * (459d/16d + t * (-729d/8d + t * 135d/2d));
		double q10 = t * (-44 + t * (152 - t * 120));
		double q11 = t * (375d/16d + t * (-625d/8d + t * 125d/2d));
		double q12 = t * 5d/8d * (2 * t - 1);
		
		for (int i = 0; i < output.length; i++)
		{
			double y1 = table[0][i];
			double y4 = table[2][i];
			double y5 = table[3][i];
			double y6 = table[4][i];
			double y7 = table[5][i];
			output[i] = input[i] + c3*y1 + c4*y4 + c5*y5 + c6*y6 + c7*y7;
			// At t=0 this makes the derivative equal table row 0.
			derivative[i] = q8*y1 + q9*y4 + q10*y5 + q11*y6 + q12*y7;
		}
	}

	/**
	 * Copy constructor.
	 * @param stepper
	 */
	public PolynomialStepper(PolynomialStepper stepper)
	{
		super(stepper);
	}

	public PolynomialStepper()
	{
	}

	@Override
	public Copyable copy()
	{
		return new PolynomialStepper(this);
	}

}
