package unnamed;

import java.util.Iterator;

/**
 * The Jacobian of a basis evaluator: one row a sample, the gradient of the mapped function
 * by the parameters at the sample's x.
 */
public class EvaluatorTransform implements MatrixTransform {

  public final BasisEvaluator source;

  public EvaluatorTransform(BasisEvaluator source) {
    this.source = source;
  }

  public double[][] evaluate(double[] p) throws FilterException, IllegalArgumentException {
    // Rows follow the iteration order of the samples; the array is sized from the same set, which
    // must keep its size while this runs.
    double[][] rows = new double[SampleSet.samplesOf(source.source).size()][];
    int ordinal = 0;
    Iterator it = SampleSet.samplesOf(source.source).iterator();
    while (it.hasNext()) {
      Sample sample = (Sample) it.next();
      rows[ordinal++] = BasisEvaluator.getMapper(source).gradient(sample.getX(), p);
    }
    return rows;
  }
}
