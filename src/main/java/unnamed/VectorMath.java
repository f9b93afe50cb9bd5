/*
 * Declares dot products of two double arrays, over whole arrays or a range set by two ints.
 */
package unnamed;

public interface VectorMath
{

    public abstract double dotProductRange(double ad[], double ad1[], int i, int j);

    public abstract double dotProduct(double ad[], double ad1[]);
}
