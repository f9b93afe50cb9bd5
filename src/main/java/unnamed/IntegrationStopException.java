package unnamed;

/**
 * Thrown by a step handler to end an integration early; the integrator's caller takes it as a
 * normal end.
 */
public class IntegrationStopException extends FormattedException3 {

    private static final long serialVersionUID = 1L;

    public IntegrationStopException() {
        // The cast picks the cause constructor; null leaves no cause.
        super((Throwable) null);
    }
}
