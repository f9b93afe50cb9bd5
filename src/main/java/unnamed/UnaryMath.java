package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * A function of one number given by a rule of {@link Math}; a result that is
 * no finite number is a number error.
 */
public final class UnaryMath extends DoubleFunction2 {

	private final DoubleUnaryOperator rule;

	public UnaryMath(DoubleUnaryOperator rule) {
		this.rule = rule;
	}

	@Override
	public double apply(double x) {
		// Returns whatever the rule gives, including NaN or infinity.
		return rule.applyAsDouble(x);
	}
}
