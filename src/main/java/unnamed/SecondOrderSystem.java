/*
 * Mixes two stored stage vectors into the next state and derivative, and copies itself through the
 * copy constructor.
 */
package unnamed;

public class SecondOrderSystem extends AbstractStepper {

  /**
   * For example, theta 0.5 and h 0.2 give current + 0.1p - 0.3q for the state and exactly q for
   * the derivative.
   */
  @Override
  public void step(double theta, double h) throws FormattedException3 {

    final double h1 = (1.0 + theta) * h;
    final double h2 = theta * h;
    final double th = 2.0 * theta;
    final double tm = 1.0 - th;
    for (int i = 0; i < nextState.length; i++) {
      final double p = stages[0][i];
      final double q = stages[1][i];
      nextState[i] = current[i] + h2 * p - h1 * q;
      nextDerivative[i] = tm * p + th * q;
    }
  }

  @Override
  public Copyable copy() {
    return new SecondOrderSystem(this);
  }

  public SecondOrderSystem() {
  }

  /**
   * Copy constructor.
   *
   * @param source the object to copy
   */
  public SecondOrderSystem(final SecondOrderSystem source) {
    super(source);
  }

  private static final long serialVersionUID = -865524111506042509L;
}
