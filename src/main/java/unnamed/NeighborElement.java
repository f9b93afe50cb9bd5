package unnamed;

import java.util.Map;

/**
 * One element of the sphere of directions around the interpolated point: it keeps the sample
 * that lights it most, seen along its normal.
 */
public class NeighborElement {

    /** Direction of this element. */
    private final Matrix3 normal;

    /** Largest illumination received so far. */
    private double weight;

    /** Sample that gave it. */
    private Map.Entry<Matrix3, Double> sample;

    public NeighborElement(double[] n) {
        normal = new ArrayRealVector(n);
    }

    public Matrix3 getNormal() {
        return normal;
    }

    /** Forgets the samples seen. */
    public void reset() {
        weight = 0;
        sample = null;
    }

    /** Keeps the sample if it lights this element more than those before. */
    public void update(double illumination, Map.Entry<Matrix3, Double> s) {
        // The test is strictly greater, so on equal illumination the earlier sample stays, and
        // after reset no value of zero or below is ever kept.
        if (illumination > weight) {
            weight = illumination;
            sample = s;
        }
    }

    public double getWeight() {
        return weight;
    }

    public Map.Entry<Matrix3, Double> getSample() {
        return sample;
    }
}
