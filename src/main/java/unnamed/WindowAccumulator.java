package unnamed;

public class WindowAccumulator implements PixelTransform {
	public final Estimator estimator;

	// Row at which the partial sum is folded into the result
	private double target;

	// Value returned by getLevel
	private double result;

	// Sum accumulated since the last fold
	private double partial;

	public WindowAccumulator(Estimator estimator) {
		this.estimator = estimator;
	}

	public void transform(int x1, int y2, int x2, int width, int y1, int height) {
		target = width;
		partial = 0;
		result = 0;
	}

	public void setLevel(int row, int col, double value) {
		partial += MathUtil.abs(value);
		if (row == target) {
			result =
				MathUtil.max(result, partial);
			partial = 0;
		}
	}

	public double getLevel() {
		return result;
	}
}
