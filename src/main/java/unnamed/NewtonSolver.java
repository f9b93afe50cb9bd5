package unnamed;

public class NewtonSolver extends AbstractBracketingSolver {
/**
* Constructs a new {@link NewtonSolver}.
*/
@Deprecated
public NewtonSolver() {
	super(100, 1.0e-6);
}

@Deprecated
public NewtonSolver(Wrapper wrapper) {
	super(wrapper, 100, 1.0e-6);
}

@Deprecated
public double solve(Filter f, double min, double max)
	throws MaxIterationsException, FilterException {
	return solve(f, min, max, Bracketing.midpoint(min, max));
}

@Deprecated
public double solve(double min, double max)
	throws MaxIterationsException, FilterException {
	return solve(solver, min, max);
}

@Override
public double computeDefault(int type, Filter parent, double min, double max)
	throws MaxIterationsException, FilterException {
	setMaxEvaluations(type);
	return solve(parent, min, max);
}

/**
* Find a zero of the function using the Newton-Raphson method.
* @param f	The function to solve.
* @param min	The left endpoint of the interval for the computation.
* @param max	The right endpoint of the interval for the computation.
* @param initial	An initial guess.
* @return	Root of the equation.
* @throws MaxIterationsException if the maximum number of iterations is
*		 exceeded.
*/
@Deprecated
public double solve(Filter f, double min, double max, double initial)
	throws MaxIterationsException, FilterException {
	try {
		Filter function = ((Wrapper) f).getInner();
		reset2();
		checkBetween(min, initial, max);

		double x0 = initial;
		double x1;
		for (int iteration = 0; iteration < maxIterations; iteration++) {
				double fx = f.evaluate(x0);
				double fxPrime = function.evaluate(x0);
				// no convergence check on the derivative
				x1 = x0 - fx / fxPrime;
				double delta = MathUtil4.abs(x1 - x0);
				if (delta <= accuracy) {
						initializeWithIndex(x1, iteration);
						return x1;
				}
				x0 = x1;
		}
		throw new MaxIterationsException(maxIterations);
	} catch (ClassCastException ex) {
		throw LocalizedException2.fromMessage(
			ErrorMessages4.FUNCTION_NOT_DIFFERENTIABLE);
	}
}

@Deprecated
public double solve(double min, double max, double initial)
	throws MaxIterationsException, FilterException {
	return solve(solver, min, max, initial);
}

@Override
public double compute(int type, Filter parent, double min, double max,
	double start) throws MaxIterationsException, FilterException {
	setMaxEvaluations(type);
	return solve(parent, min, max, start);
}
}
