/*
 * Represents a function split at strictly increasing knots, where piece i covers knots[i] to
 * knots[i+1] and is evaluated at the offset x - knots[i]. The constructor validates and copies
 * both arrays, and the getters return new arrays, so outside changes to those arrays cannot alter
 * the function; the PolynomialPiece objects themselves are shared. derivative differentiates each
 * piece over the same knots, and getInner returns that derivative.
 */
package unnamed;

import java.util.Arrays;

public class PiecewisePolynomialFunction implements Wrapper
{
	private final double[] knots;
	private final PolynomialPiece[] polynomials;
	private final int pieceCount;

	public double[] getKnots()
	{
		double[] knotsCopy = new double[pieceCount + 1];
		System.arraycopy(knots, 0, knotsCopy, 0, pieceCount + 1);
		return knotsCopy;
	}

	public PolynomialPiece[] getPolynomials()
	{
		PolynomialPiece[] polysCopy = new PolynomialPiece[pieceCount];
		System.arraycopy(polynomials, 0, polysCopy, 0, pieceCount);
		return polysCopy;
	}

	private static boolean isStrictlyIncreasing(double[] values)
	{
		for(int i=1;i < values.length;++i)
		{
			// Equal neighbours fail as well, so duplicate knots are rejected.
			if(values[i-1]>=values[i])
				return false;
		}
		return true;
	}

	public PiecewisePolynomialFunction(double[] knots, PolynomialPiece[] polynomials)
	{
		// validate length
		if(knots.length<2)
		{
			throw ExceptionFactory.create(ErrorMessages4.TOO_FEW_KNOTS, 2, knots.length);
		}
		if(knots.length-1!=polynomials.length)
		{
			throw ExceptionFactory.create(ErrorMessages4.KNOT_POLYNOMIAL_MISMATCH, polynomials.length, knots.length);
		}
		// knots[i-1] must be < knots[i] for all i
		if (!isStrictlyIncreasing(knots)) {
			throw ExceptionFactory.create(ErrorMessages4.KNOTS_NOT_INCREASING);
		}

		// assign
		this.pieceCount =  knots.length - 1;
		this.knots = new double[pieceCount + 1];
		System.arraycopy(knots, 0, this.knots, 0, pieceCount + 1);

		this.polynomials = new PolynomialPiece[pieceCount];
		System.arraycopy(polynomials, 0, this.polynomials, 0, pieceCount);
	}


	/**
	 * Returns the number of polynomial pieces.
	 */
	public int getPieceCount()
	{
		return pieceCount;
	}

	public PiecewisePolynomialFunction derivative()
	{
		PolynomialPiece[] derivatives = new PolynomialPiece[pieceCount];

		for(int i=0; i < pieceCount; ++i)
		{
			derivatives[i] = polynomials[i].derivative();
		}

		// The constructor checks and copies the knots again for the new function.
		return new PiecewisePolynomialFunction(knots, derivatives);
	}

	public double evaluate(double x) throws OutOfRangeException
	{
		if(x < knots[0] || x > knots[pieceCount])
		{
			throw new OutOfRangeException(x, knots[0], knots[pieceCount]);
		}

		// Example with knots [0, 1, 3]: x = 2 is not found, so binarySearch returns -(2) - 1 = -3.
		// Then -(-3) - 2 = 1 picks piece 1, which is evaluated at 2 - 1 = 1.
		int polynomialIndex = Arrays.binarySearch(knots, x);
		if(polynomialIndex < 0)
		{
			polynomialIndex = -polynomialIndex - 2;
		}
		// An exact hit on the last knot (x = 3 here) gives index 2, which equals pieceCount, so it
		// is moved back to piece 1 and evaluated at offset 2.
		if(polynomialIndex >= polynomials.length)
		{
			polynomialIndex--;
		}

		double y = polynomials[polynomialIndex].evaluate(x - knots[polynomialIndex]);
		return y;
	}


	public Filter getInner()
	{
		return derivative();
	}
}
