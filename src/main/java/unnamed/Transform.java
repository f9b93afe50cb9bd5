/*
 * Produces arrays of doubles, either by sampling a Filter from start to end in a given number of
 * steps or by mapping an existing array, each in a plain and an Each form.
 */
package unnamed;

public interface Transform {

  public double[] transform(Filter tree, double start, double end, int steps)
      throws FilterException, IllegalArgumentException;

  public double[] transformArray(double[] array) throws IllegalArgumentException;

  public double[] transformEach(Filter tree, double start, double end, int steps)
      throws FilterException, IllegalArgumentException;

  public double[] transformEachArray(double[] array) throws IllegalArgumentException;
}
