/*
 * Fits a polynomial of a fixed degree to weighted points collected in a SampleSet, and also
 * carries a static XOR string helper. Points build up through addPoint until reset clears them.
 * fit starts from a zero coefficient array of degree + 1 entries and rethrows a FilterException as
 * a RuntimeException.
 */
package unnamed;

public class NameStrings {
    public void reset() {
        fitter.clearSamples();
    }

    private final SampleSet fitter;
    private final int degree;

    public NameStrings(int degree, Fitter fitter) {
        this.fitter = new SampleSet(fitter);
        this.degree = degree;
    }

    public PolynomialPiece fit() throws ConvergenceException {
        try {
            // Degree 2, for example, gives a starting guess of three zero coefficients.
            return new PolynomialPiece(fitter.fit(new PolynomialEvaluator(null), new double[degree + 1]));
        } catch (FilterException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void addPoint(double x, double y, double weight) {
        // SampleSet takes the weight first, then x and y.
        fitter.addSample(weight, x, y);
    }



    // XOR-decodes the text, alternating two keys from the last character backwards
    public static String xorDecode(Object input) {
        int spareKey = 5 << 4 ^ (3 << 2 ^ 3);
        String text = (String) input;
        input = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 3 << 1;
        int firstKey = 5 << 4 ^ 4 << 1;
        // Walks back from the last character, alternating firstKey and secondKey, so the key
        // applied at index 0 depends on whether the length is odd or even.
        for (int index = length - 1; index >= 0; ) {
            chars[index] = (char) (((String) input).charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (((String) input).charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
