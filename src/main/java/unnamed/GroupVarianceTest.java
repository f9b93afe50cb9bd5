/*
 * One-way ANOVA: computeAnova checks the groups and builds the F statistic with both degrees of
 * freedom from per-group and overall sums; computeStatistic returns F, computePValue the
 * upper-tail F-distribution probability, and rejectNullHypothesis compares that p-value to a
 * significance level.
 */
package unnamed;

import java.util.Collection;

/**
 * One-way analysis of variance test based on the F statistic.
 * 
 */
public class GroupVarianceTest
    implements StatisticTest
{
	public double computeStatistic(Collection<double[]> subSamples)
			throws IllegalArgumentException, FormattedException
	{
		AnovaResult result = computeAnova(subSamples);
		return AnovaResult.getFStatistic(result);
	}

	private AnovaResult computeAnova(Collection<double[]> subSamples)
			throws IllegalArgumentException, FormattedException
	{
		// At least two groups, each with at least two values, are required, so neither degrees of
		// freedom can be zero.
		if (subSamples.size() < 2)
		{
			throw LocalizedException2.newException(ErrorMessages4.TOO_FEW_CATEGORIES, subSamples.size());
		}

		for (double[] sub : subSamples)
		{
			if (sub.length <= 1)
			{
				throw LocalizedException2.newException(ErrorMessages4.TOO_FEW_VALUES_IN_CATEGORY, sub.length);
			}
		}

		int totalKval = 0;
		double totalSS = 0;
		SumAccumulator totalSumX = new SumAccumulator();
		SumOfSquaresAccumulator totalSumXsq = new SumOfSquaresAccumulator();
		int totalN = 0;

		for (double[] sub : subSamples)
		{
			SumAccumulator sumX = new SumAccumulator();
			SumOfSquaresAccumulator sumXsq = new SumOfSquaresAccumulator();
			int n = 0;
			for (int i = 0; i < sub.length; i++)
			{
				double val = sub[i];
				n++;
				sumX.add(val);
				sumXsq.add(val);
				totalN++;
				totalSumX.add(val);
				totalSumXsq.add(val);
			}

			// Within-group degrees of freedom add up to N - k, the total count minus the number of
			// groups.
			totalKval += (n - 1);

			// Add SS for this subsample
			double ss = sumXsq.getSum() - (sumX.getSum() * sumX.getSum()) / n;
			totalSS += ss;
		}

		double totalGroupSS = totalSumXsq.getSum() - (totalSumX.getSum() * totalSumX.getSum()) / totalN;
		// Between-group SS is total SS minus within SS; for {1,2,3} and {4,5,6} within SS is 2 + 2
		// = 4, total SS is 91 - 441/6 = 17.5, so between is 13.5 and F = (13.5/1)/(4/4) = 13.5.
		double overallSS = totalGroupSS - totalSS;

		int dfbg = subSamples.size() - 1;

		double msbg = overallSS / dfbg;
		double msw = totalSS / totalKval;
		
		double fVal = msbg / msw;

		AnovaResult result = new AnovaResult(dfbg, totalKval, fVal, null);
		return result;		
	}

	public double computePValue(Collection<double[]> subSamples)
			throws IllegalArgumentException, FormattedException
	{
		AnovaResult result = computeAnova(subSamples);
		ContinuousDistribution fDist = new FDistribution(AnovaResult.getDfBetween(result), AnovaResult.getDfWithin(result));
		double cdf = fDist.cumulativeProbability(AnovaResult.getFStatistic(result));
		return 1.0 - cdf;
	}

	public boolean rejectNullHypothesis(Collection<double[]> subSamples,
            double testSignificanceLevel)
			throws IllegalArgumentException, FormattedException
	{
		// The level must lie in (0, 0.5]; the null hypothesis is rejected only when p is strictly
		// below it.
		if (testSignificanceLevel <= 0 || testSignificanceLevel > 0.5)
		{
			throw LocalizedException2.newException(ErrorMessages4.SIGNIFICANCE_LEVEL_OUT_OF_RANGE, testSignificanceLevel, 0, 0.5);
		}

		double p = computePValue(subSamples);
		return p < testSignificanceLevel;		
	}

}
