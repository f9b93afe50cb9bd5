/*
 * Checks that a constraint set lists every added parameter as a tile but only the unflagged ones
 * as components, reading the flag again on each call. Also checks that it keeps added constraints
 * and reports their residuals.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConstraintSetTest {

    /**
     * Builds a constraint with a fixed theoretical value and a partial of 1 for any parameter;
     * with 5.0 measured and 3.5 theoretical the residual is 1.5, whatever the weight of 2.0.
     */
    private static Constraint measurement(double weight, double measured, double theoretical) {
        return new Constraint(weight, measured) {
            @Override
            public double getTheoreticalValue() {
                return theoretical;
            }

            @Override
            public double getPartial(NamedValue2 parameter) {
                return 1.0;
            }
        };
    }

    @Test
    void givesAllParametersButOnlyTheFreeOnesAsComponents() {
        ConstraintSet set = new ConstraintSet();
        NamedValue2 free = new NamedValue2("a", 1.0);
        NamedValue2 bound = new NamedValue2("b", 2.0, true);
        set.addObjective(free);
        set.addObjective(bound);
        assertArrayEquals(new NamedValue2[] {free, bound}, set.getTiles());
        assertArrayEquals(new NamedValue2[] {free}, set.getComponents());
        // Clearing the flag after adding is seen by the next getComponents call.
        bound.setFlag(false);
        assertEquals(2, set.getComponents().length);
    }

    @Test
    void keepsTheMeasurementsAndTheirResiduals() {
        ConstraintSet set = new ConstraintSet();
        Constraint c = measurement(2.0, 5.0, 3.5);
        set.addConstraint(c);
        assertArrayEquals(new Constraint[] {c}, set.getMarkers());
        assertEquals(1.5, set.getMarkers()[0].getResidual(), 1e-12);
    }
}
