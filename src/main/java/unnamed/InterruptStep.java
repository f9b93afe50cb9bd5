package unnamed;

/**
 * Thrown by the step handler that sets up a multistep integrator once the first step of the
 * starter gave it what it needs: it ends the starter's integration.
 */
public class InterruptStep extends IntegrationStopException {

    private static final long serialVersionUID = 1L;

    public InterruptStep() {
        // Adds no state; catching this type apart from its parent tells this stop from others.
        super();
    }
}
