package unnamed;

import java.io.Serializable;

/**
 * A weighted measurement of an estimation problem: the measured value, its
 * weight, and the theoretical value that the model gives for the current
 * estimates of the parameters.
 */
@Deprecated
public abstract class Constraint implements Serializable {
    /**
     * The ignored flag is set only by a constructor; no method here changes it.
     */
    private final double weight;
    private final double measuredValue;
    private boolean ignored;

    /**
     * Not ignored, unless the three-argument constructor says otherwise.
     */
    public Constraint(final double weight, final double measuredValue) {
        this(weight, measuredValue, false);
    }

    public Constraint(final double weight, final double measuredValue, final boolean ignored) {
        this.weight = weight;
        this.measuredValue = measuredValue;
        this.ignored = ignored;
    }

    public double getWeight() {
        return weight;
    }

    /** The value the model gives for the current parameter estimates. */
    public abstract double getTheoreticalValue();

    /** The partial derivative of the theoretical value by the parameter. */
    public abstract double getPartial(NamedValue2 parameter);

    /** The measured value minus the theoretical value. */
    public double getResidual() {
        // Positive when the measurement lies above the model. The theoretical value is asked for
        // on each call, so it follows the current parameter estimates.
        return measuredValue - getTheoreticalValue();
    }

    public boolean isIgnored() {
        return ignored;
    }
}
