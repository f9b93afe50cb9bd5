/*
 * Score function comparing two long arrays, giving a distance through measure or measureRaw and a
 * threshold test through isWithin.
 */
package unnamed;

public interface DistanceMetric extends ScoreFunction {
   boolean isWithin(long[] first, long[] second, double threshold) throws IllegalArgumentException, FormattedException;

   double measure(long[] first, long[] second) throws IllegalArgumentException, FormattedException;

   double measureRaw(long[] first, long[] second) throws IllegalArgumentException;
}
