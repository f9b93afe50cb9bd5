package unnamed;

/**
 * Base for functions whose rule is named {@code apply}.
 */
public abstract class AbstractDoubleFunction extends Function {

	@Override
	public double evaluate(double x) {
		// Subclasses give only apply; evaluate always ends here.
		return apply(x);
	}

	@Override
	public abstract double apply(double x);
}
