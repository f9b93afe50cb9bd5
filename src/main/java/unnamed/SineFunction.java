package unnamed;

public final class SineFunction extends UnaryFunction {

	@Override
	public double apply(double v) {
		return MathFunctions.sin(v);
	}

}
