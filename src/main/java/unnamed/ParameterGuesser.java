package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * First guess of the Gaussian parameters {a, b, c, d} from the samples: the
 * lowest value as offset, the peak above it as amplitude, the x of the peak as
 * center, and the width at half the peak as spread.
 */
public class ParameterGuesser {
  private final Sample[] samples;

  public ParameterGuesser(Sample[] samples) {
    if (samples == null) {
      throw new DefaultView(ErrorMessages4.NULL_INPUT);
    }
    if (samples.length < 3) {
      throw new IntPairException(3, samples.length);
    }
    // The array is copied before sorting, so the caller's order stays; the Sample objects
    // themselves are shared.
    this.samples = samples.clone();
    // Sorted by x so crossing can walk to each neighbour left and right of the peak.
    Arrays.sort(this.samples, Comparator.comparingDouble(Sample::getX));
  }

  public double[] getParams() {
    int peak = 0;
    double min = Double.POSITIVE_INFINITY;
    for (int i = 0; i < samples.length; i++) {
      min = Math.min(min, samples[i].getY());
      // Strict greater-than keeps the leftmost of equal highest samples.
      if (samples[i].getY() > samples[peak].getY()) {
        peak = i;
      }
    }
    double amplitude = samples[peak].getY() - min;
    double half = min + amplitude / 2;
    double left = crossing(peak, -1, half);
    double right = crossing(peak, 1, half);
    double width = right - left;
    // A width of zero or less falls back to the span of all x values.
    if (width <= 0) {
      width = samples[samples.length - 1].getX() - samples[0].getX();
    }
    // full width at half maximum is 2 sqrt(2 ln 2) sigma
    double sigma = width / (2 * Math.sqrt(2 * Math.log(2)));
    return new double[] { min, amplitude, samples[peak].getX(), sigma };
  }

  // x where the curve falls to the given level, walking from the peak in one direction
  private double crossing(int peak, int step, double level) {
    for (int i = peak; i + step >= 0 && i + step < samples.length; i += step) {
      Sample a = samples[i];
      Sample b = samples[i + step];
      if (b.getY() <= level) {
        // Linear interpolation between a and b: a.y 10, b.y 4, level 7 give t 0.5, halfway.
        double t = (a.getY() - level) / (a.getY() - b.getY());
        return a.getX() + t * (b.getX() - a.getX());
      }
    }
    // The level is never reached: the outermost x in that direction.
    return samples[step < 0 ? 0 : samples.length - 1].getX();
  }
}
