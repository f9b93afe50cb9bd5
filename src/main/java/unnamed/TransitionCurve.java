package unnamed;

import java.util.Vector;

/**
 * The shape of a change from the first to the last frame, as the sliders of the {@link ControlPanel} set it:
 * the part of the frames after which half of the change is done, and how softly the change starts and ends.
 */
public class TransitionCurve extends SampleBase implements SampleSource {

    // part of the frames (0 to 1) at which the curve is half way
    public double mainRatio = 0.5;
    // softness of the start and of the end, 0 (straight) to 90 (fully eased)
    public int secondValue = 0;
    public int thirdValue = 0;

    public Vector createScale(int size) {
        Vector v = new Vector();
        for (int i = 0; i < size; i++) {
            // Samples run evenly from t=0 to t=1 inclusive; a single sample is taken at 0, and
            // size 0 gives an empty vector.
            v.add(valueAt(size > 1 ? i * 1.0 / (size - 1) : 0.0));
        }
        return v;
    }

    // the curve's value (0 to 1) at the part t (0 to 1) of the frames
    public double valueAt(double t) {
        double u;
        if (t < mainRatio) {
            // t is remapped so that the main ratio lands on u=0.5. With mainRatio 0.25, t=0.25
            // gives u=0.5 and t=0.625 gives u=0.75.
            u = 0.5 * t / mainRatio;
        } else {
            u = mainRatio < 1.0 ? 0.5 + 0.5 * (t - mainRatio) / (1.0 - mainRatio) : 0.5;
        }
        // Both halves give 0.5 at u=0.5 for any softness, so the curve has no jump. At 90 the
        // first half is 2u², so u=0.25 gives 0.125.
        if (u < 0.5) {
            double a = secondValue / 90.0;
            return (1.0 - a) * u + a * 2.0 * u * u;
        }
        double b = thirdValue / 90.0;
        return (1.0 - b) * u + b * (1.0 - 2.0 * (1.0 - u) * (1.0 - u));
    }

    public void fill(Vector v) {
    }
}
