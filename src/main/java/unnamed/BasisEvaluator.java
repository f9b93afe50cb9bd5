/*
 * Evaluates a two-argument function at each sample's x for one parameter array, giving one value
 * per sample in the set's iteration order. jacobian() wraps this evaluator in an
 * EvaluatorTransform, and getMapper exposes the stored function.
 */
package unnamed;

import java.util.Iterator;

public class BasisEvaluator
  implements ModelProvider
{
  private final Function2 mapper;
  public final SampleSet source;

  public BasisEvaluator(SampleSet source, Function2 g)
  {
    this.source = source;
    this.mapper = g;
  }

  public MatrixTransform jacobian()
  {
    return new EvaluatorTransform(this);
  }

  public static Function2 getMapper(BasisEvaluator impl)
  {
    return impl.mapper;
  }

  public double[] transform(double[] p)
    throws FilterException, IllegalArgumentException
  {
    // Sized from the sample collection, so entry k holds the function value at the k-th sample the
    // iterator visits.
    double[] mapped = new double[SampleSet.samplesOf(source).size()];
    int ordinal = 0;
    Iterator it = SampleSet.samplesOf(source).iterator();
    while (it.hasNext()) {
      Sample thisSample = (Sample) it.next();
      mapped[(ordinal++)] = mapper.evaluate(thisSample.getX(), p);
    }
    return mapped;
  }
}
