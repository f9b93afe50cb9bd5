/*
 * Externalizable accumulator of double values that reports min, max, sum and emptiness, returns
 * its values as arrays and can copy itself.
 */
package unnamed;

import java.io.Externalizable;

public interface RunningStatistic extends Externalizable {
   double getMin();

   double getMax();

   boolean isEmpty();

   RunningStatistic copy() throws FormattedException3;

   double[] getValues() throws FormattedException3;

   void addValue(double value);

   double getSum();

   double[] toArray() throws FormattedException3;
}
