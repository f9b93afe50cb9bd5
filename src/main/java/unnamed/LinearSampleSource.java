package unnamed;

import java.util.Vector;

/**
 * Spreads the values evenly from the first to the last frame.
 */
public class LinearSampleSource extends SampleBase implements SampleSource {

    public Vector createScale(int size) {
        Vector v = new Vector();
        for (int i = 0; i < size; i++) {
            // Five frames give 0, 0.25, 0.5, 0.75, 1; one frame gets 0, not a division by zero.
            v.add(size > 1 ? i * 1.0 / (size - 1) : 0.0);
        }
        return v;
    }

    public void fill(Vector v) {
    }
}
