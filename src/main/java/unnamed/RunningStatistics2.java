/*
 * Deprecated interface for a resizable running statistic that takes values and reports count, mean
 * and variance.
 */
package unnamed;

@Deprecated
public interface RunningStatistics2
{
  void setSize(int size);

  void clear();

  void addValue(double value);

  double getMean();

  void updateStatistics();

  void reset();

  int getCount();

  double getVariance();

  void setVariance(double variance);

  int getSize();
}
