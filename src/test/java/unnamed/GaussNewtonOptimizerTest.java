/*
 * Fits a exp(b x) to six exact points made with a = 2 and b = 0.3, starting from 1 and 0.1. It
 * checks that GaussNewtonOptimizer recovers both, while a parameter created with the true flag
 * keeps its 7 exactly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GaussNewtonOptimizerTest {

    /** A measurement of a exp(b x); the fixed parameter c is left alone. */
    private static Constraint point(NamedValue2 a, NamedValue2 b, double x, double y) {
        return new Constraint(1.0, y) {
            public double getTheoreticalValue() {
                return a.getValue() * Math.exp(b.getValue() * x);
            }

            // The partial derivatives of a e^(bx) are e^(bx) for a, a x e^(bx) for b, and 0 for
            // any other parameter; parameters are told apart by identity.
            public double getPartial(NamedValue2 p) {
                if (p == a) {
                    return Math.exp(b.getValue() * x);
                }
                return p == b ? a.getValue() * x * Math.exp(b.getValue() * x) : 0;
            }
        };
    }

    @Test
    void estimatesTheFreeParametersOfAnExponential() {
        NamedValue2 a = new NamedValue2("", 1.0);
        NamedValue2 b = new NamedValue2("", 0.1);
        NamedValue2 fixed = new NamedValue2("", 7.0, true);
        ConstraintSet problem = new ConstraintSet();
        problem.addObjective(a);
        problem.addObjective(b);
        problem.addObjective(fixed);
        for (int i = 0; i < 6; i++) {
            // x runs 0, 0.5, ..., 2.5, and y is the model's exact value there, so the residuals
            // can reach zero.
            problem.addConstraint(point(a, b, i * 0.5, 2.0 * Math.exp(0.3 * i * 0.5)));
        }
        new GaussNewtonOptimizer(50, 1e-12, 1e-12).optimize(problem);
        assertEquals(2.0, a.getEstimate(), 1e-8);
        assertEquals(0.3, b.getEstimate(), 1e-8);
        assertEquals(7.0, fixed.getEstimate(), 0.0);
    }
}
