package unnamed;

import java.io.Externalizable;

/**
 * One step of an integration of differential equations, as step handlers and event finders see
 * it: it spans the time from getStart() to getEnd() and gives the state and its derivatives at any
 * time set within it. It can copy itself, so that a handler may keep it after the step.
 */
public interface Copyable extends Externalizable {

    /** A copy that stays valid after the integrator goes on. */
    Copyable copy();

    /** Time at the start of the step. */
    double getStart();

    /** Time at the end of the step. */
    double getEnd();

    /** Time at the end of the step (the target of the event search). */
    double getTarget();

    /** Whether the integration goes forward in time. */
    boolean isAscending();

    /** Time at the start of the step, where a search within it begins. */
    double getPoint();

    /** Sets the time at which the state is wanted. */
    void setPoint(double time);

    /** Sets the time at which the state is wanted. */
    void solve(double time) throws SolveException;

    /** The state at the time set. */
    double[] getParameters() throws FormattedException3;

    /** The state at the time set; a failure comes as DerivativeException. */
    double[] getResult();

    /** The derivatives of the state at the time set. */
    double[] getState() throws FormattedException3;
}
