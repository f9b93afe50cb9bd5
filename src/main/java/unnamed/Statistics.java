/*
 * Static summary statistics over double arrays; median, kthLargest and kthSmallest sort the
 * caller's array in place.
 */
package unnamed;

import java.util.Arrays;

public final class Statistics {

	private Statistics() {
	}

	/**
	 * For {1, 2, 3} the mean is 2 and the result is 2/3. An empty array gives NaN from 0/0, and a
	 * null array throws.
	 */
	public static double meanAbsoluteDeviation(double[] values) {
		double mad = 0.0;
		double sum = 0.0;
		double mean = 0.0;

		int l1 = values.length;
		for (int i = 0; i < l1; i++)
			sum += values[i];

		mean = sum / values.length;
		sum = 0;

		int l2 = values.length;
		for (int i = 0; i < l2; i++)
			sum += Math.abs(values[i] - mean);

		mad = sum / values.length;

		return mad;

	}

	public static double standardDeviation(double[] values) {

		double result = Double.NaN;

		if (values != null && values.length > 1) {
			// Sample deviation dividing by n − 1: {1, 2, 3} has squared deviations summing to 2,
			// so 2/2 = 1 and the root is 1. Null or fewer than two values give NaN.
			result = Math.sqrt(squaredDeviations(values) / (values.length - 1));
		}

		return result;

	}

	public static double median(double[] values) {

		double result = Double.NaN;

		if (values != null && values.length >= 1) {

			int length = values.length;

			Arrays.sort(values);

			// Even lengths average the two middle values: {4, 1, 3, 2} sorts to 1, 2, 3, 4 and
			// gives 2.5.
			if (length % 2 == 0) {
				double x = values[length / 2];
				double y = values[(length / 2) - 1];
				result = ((x) + y) / 2.0;
			} else {
				result = values[length / 2];
			}
		}

		return result;
	}

	public static double squaredDeviations(double[] values) {

		int i = 0;
		double sum = 0;
		double mean = 0;
		double meanDiffSum = 0;
		double result = Double.NaN;

		if (values != null && values.length >= 1) {
			int l = values.length;
			while (i < l)
				sum += values[i++];

			mean = sum / l;
			i = 0;
			sum = 0;

			while (i < l) {
				meanDiffSum += ((values[i] - mean) * (values[i] - mean));
				i++;
			}

			// A single value gives 0, and null or empty gives NaN.
			if (l == 1) {
				result = 0;
			} else {
				result = meanDiffSum;
			}
		}
		return result;
	}

	public static double kthLargest(double[] values, int k) {
		double result = Double.NaN;
		// k is 1-based and is shifted to 0-based here, and an out-of-range k gives NaN. For {5, 1,
		// 3} with k = 2 the sorted array is 1, 3, 5, and index 3 − 1 − 1 = 1 gives 3.
		--k;
		if ((values != null) && (values.length > k) && (k >= 0)) {
			java.util.Arrays.sort(values);
			result = values[(values.length - k) - 1];
		}
		return result;
	}

	public static double kthSmallest(double[] values, int k) {
		double result = Double.NaN;
		// k = 1 gives the smallest value.
		--k;
		if ((values != null) && (values.length > k) && (k >= 0)) {
			java.util.Arrays.sort(values);
			result = values[k];
		}
		return result;
	}

}
