/*
 * Produces random vectors of length 1 in the given dimension from a RandomGenerator, a
 * MersenneTwister by default.
 */
package unnamed;

public class UnitVectorGenerator
		implements
			DoubleArraySource
{
	private final int dimension;
	private final RandomGenerator random;

	public UnitVectorGenerator(int dimension)
	{
		this(dimension, new MersenneTwister());
	}

	@Override
	public double[] getValues()
	{
		// Generate a random vector of length 1.
		double sum;
		double value;
		double[] vector = new double[dimension];
		do
		{
			sum = 0.0;
			for (int v = 0; v < dimension; ++v)
			{
				value = 2.0 * random.nextDouble() - 1.0;
				vector[v] = value;
				sum += value * value;
			}
		} while (sum > 1.0);
		double scale = 1.0 / MathUtil4.sqrt(sum);
		for (int i = 0; i < dimension; ++i)
		{
			vector[i] *= scale;
		}
		return vector;
	}

	public UnitVectorGenerator(final int dimension, final RandomGenerator random)
	{
		this.dimension = dimension;
		this.random = random;
	}
}
