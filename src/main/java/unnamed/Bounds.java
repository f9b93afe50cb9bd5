package unnamed;

/**
 * Interface for objects with a minimum and a maximum that map a
 * submitted value to a {@code double}.
 *
 */
public interface Bounds extends DoubleFunction, ThrowingFunction<Double> {
   /** P(X <= x) of the distribution these bounds belong to. */
   double cumulativeProbability(double x) throws FormattedException;

   double getMinimum();

   double getMaximum();

   double normalize(Double value);

   @Deprecated void setMinimum(double f);

   @Deprecated void setMaximum(double f);
}
