package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RombergIntegratorTest {

    @Test
    void integratesSineOverHalfAPeriod() throws Exception {
        // Integrates sin over 0..π, whose exact value is 2, with two integrators. One is bound to
        // its function when built and the other takes it on each call. The test also checks that
        // reversed bounds are rejected.
        assertEquals(2.0, new RombergIntegrator(Math::sin).integrate(0, Math.PI), 1e-10);
        assertEquals(2.0, new GaussLegendreIntegrator(5, 64).integrate(Math::sin, 0, Math.PI), 1e-10);
        assertThrows(IllegalArgumentException.class, () -> new RombergIntegrator(Math::sin).integrate(1, 0));
    }
}
