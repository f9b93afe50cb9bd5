/*
 * Static helpers over java.lang.Math: plain wrappers, plus the hyperbolic tangent, a factorial
 * computed as a double, and the sum and mean of an array.
 */
package unnamed;

/**
 * Math helpers shared by the function library.
 */
public final class MathFunctions {

	private MathFunctions() {
	}

	public static double abs(double x) {
		return Math.abs(x);
	}

	public static double sin(double x) {
		return Math.sin(x);
	}

	public static double sqrt(double x) {
		return Math.sqrt(x);
	}

	public static double exp(double x) {
		return Math.exp(x);
	}

	public static double log(double x) {
		return Math.log(x);
	}

	public static double log1p(double x) {
		return Math.log1p(x);
	}

	public static double max(double a, double b) {
		return Math.max(a, b);
	}

	/**
	 * Hyperbolic tangent.
	 */
	public static double evaluate(double x) {
		return Math.tanh(x);
	}

	/**
	 * Factorial of n; NaN for a negative n.
	 */
	public static double apply(int n) {
		if (n < 0) {
			return Double.NaN;
		}
		double d = 1;
		// For n of 0 or 1 the loop never runs and the result stays 1; from n = 171 on the product
		// exceeds the double range and becomes Infinity.
		for (int i = 2; i <= n; i++) {
			d *= i;
		}
		return d;
	}

	public static double sum(double[] values) {
		double sum = 0;
		for (int i = 0; i < values.length; i++) {
			sum += values[i];
		}
		return sum;
	}

	public static double average(double[] values) {
		// An empty array gives 0.0 / 0, which is NaN; a null array throws NullPointerException
		// inside sum.
		return sum(values) / values.length;
	}

	public static double mean(double[] values) {
		return average(values);
	}
}
