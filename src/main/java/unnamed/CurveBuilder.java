/*
 * Collects weighted (x, y) samples in a SampleSet and fits a GaussianFunction to them. Points
 * enter through addPoint, or through addPoint2D with weight 1. build hands a DefaultOptimizer and
 * the parameters that a ParameterGuesser computes from the stored samples to the set's fit. The
 * static xorChars and decode helpers work on strings only; decode returns its argument unchanged.
 */
package unnamed;

public class CurveBuilder {
  private final SampleSet solver;

  public static String xorChars(Object inputString)
  {
    // This starting key is overwritten when the loop begins, so only the loop's value takes
    // effect.
    int keyA = 4 << 4;
    inputString = ((String)inputString);int length = ((String)inputString).length();
    char[] result = new char[length];
    int keyB = (2 ^ 5) << 3 ^ 3;

    int position = length - 1;

    // characters are decoded from the end, alternating between the two keys
    for (keyA = (2 ^ 5) << 4 ^ 3 << 1; position >= 0; ) {
      char inputChar = ((String)inputString).charAt(position);
      result[position] = ((char)(inputChar ^ keyA));
      position--;
      // With an odd length the last character handled is index 0, so the loop has to stop here
      // rather than read index -1.
      if (position < 0) {
        break;
      }
      inputChar = ((String)inputString).charAt(position);
      result[position] = ((char)(inputChar ^ keyB));
      position--;
    }

    return new String(result);
  }

  public ParameterGuesser wrap(Sample[] samples) {
    return new ParameterGuesser(samples);
  }

  public GaussianFunction build() throws FilterException, ConvergenceException
  {
    return new GaussianFunction(this.solver.fit(new DefaultOptimizer(), 
      wrap(this.solver.getSampleArray()).getParams()));
  }

  public CurveBuilder(Fitter solverConfig)
  {
    this.solver = new SampleSet(solverConfig);
  }

  public void addPoint2D(double x, double y) {
    addPoint(1.0D, x, y);
  }

  public void addPoint(double weight, double x, double y) {
    this.solver.addSample(weight, x, y);
  }

  public static String decode(String s) {
    return s;
  }
}
