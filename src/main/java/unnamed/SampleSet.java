package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SampleSet {
    private final Fitter integrator;
    private final List<Sample> samples;

    /**
     * Adds a sample to this set with the supplied weight and values.
     *
     * @param weight sample weight.
     * @param x      domain value (abscissa).
     * @param y      co-domain value (ordinate).
     */
    public void addSample(double weight, double x, double y) {
        samples.add(new Sample(weight, x, y));
    }

    /**
     * Adds an unweighted sample to this set with the specified values.
     *
     * @param x domain value (abscissa).
     * @param y co-domain value (ordinate).
     */
    public void addUnweighted(double x, double y) {
        addSample(1.0, x, y);
    }

    /**
     * Clears all samples from this set.
     */
    public void clearSamples() {
        samples.clear();
    }

    /**
     * Returns an array containing this set's samples.
     *
     * @return an array of samples.
     */
    public Sample[] getSampleArray() {
        return samples.toArray(new Sample[samples.size()]);
    }

    // XORs each character, from the end, alternately with two keys
    public static String unscrambleText(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        int key1 = 4 << (3 + 1) ^ (3 << (3 - 1) ^ 1);
        int i = length - 1, key2 = 5 << 3 ^ 3;

        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ key2);
            i--;
            if (i < 0) break;
            chars[i] = (char) (s.charAt(i) ^ key1);
            i--;
        }

        return new String(chars);
    }

    public SampleSet(Fitter fitter) {
        integrator = fitter;
        samples = new ArrayList<Sample>();
    }

    public static List samplesOf(SampleSet sampleSet) {
        return sampleSet.samples;
    }

    public double[] fit(Function2 likelihood, double[] coeffs)
            throws FilterException, ConvergenceException, IllegalArgumentException {
        double[] xs = new double[samples.size()];
        double[] ys = new double[samples.size()];
        int count = 0;
        Iterator iterator = samples.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Sample sample = (Sample) iterator.next();
            xs[count] = sample.getWeight();
            ys[count] = sample.getY();
            count++;
        } while (true);
        DoubleArrayPair result = integrator.optimize(new BasisEvaluator(this, likelihood), ys, xs, coeffs);
        return result.getFirst();
    }

    public void add(Sample sample) {
        samples.add(sample);
    }
}
