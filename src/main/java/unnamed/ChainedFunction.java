package unnamed;

/**
 * A function applied to the result of another: outer(inner(x)).
 */
public class ChainedFunction extends Function {

	public final Function outer;
	public final Filter inner;

	public ChainedFunction(Function outer, Filter inner) {
		this.outer = outer;
		this.inner = inner;
	}

	@Override
	public double evaluate(double x) throws FilterException {
		// inner runs first. If it throws FilterException, outer is never called.
		return outer.evaluate(inner.evaluate(x));
	}
}
