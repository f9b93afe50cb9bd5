/*
 * Builds an interpolated state and an error vector from four stored stage vectors, for a position
 * theta inside a step of size stepSize. step() first turns theta and stepSize into a set of scalar
 * weights. It then makes one pass over the components, writing next[i] as current[i] minus a
 * weighted stage sum and error[i] as a second weighted stage sum. copy() returns a new instance
 * built by the copy constructor from this one.
 */
package unnamed;

public class FourStageIntegrator extends AbstractStepper
{
  private static final long VERSION_ID = -107804074496313322L;
  /**
   * The constants 2 − √2 and 2 + √2 scale the contributions of stages[1] and stages[2] in both
   * sums computed by step().
   */
  private static final double LEFT_ROOT = 2.0D - MathUtil4.sqrt(2.0D);
  private static final double RIGHT_ROOT = 2.0D + MathUtil4.sqrt(2.0D);
  
  public FourStageIntegrator(FourStageIntegrator other)
  {
    super(other);
  }
  
  public FourStageIntegrator() {}
  
  @Override
  public Copyable copy()
  {
    return new FourStageIntegrator(this);
  }
  
  @Override
  public void step(double theta, double stepSize)
    throws FormattedException3
  {
    // At theta = 0 the weights reduce to next = current − stepSize/6·(s0 + (2−√2)s1 + (2+√2)s2 +
    // s3) and error = s0. At theta = 1, d4 = 0 zeroes d5 through d9 and d10 becomes stepSize, so
    // next = current − stepSize·s3 and error = s3.
    double d1 = 2.0D * theta;
    double d2 = d1 * 2.0D;
    double d3 = stepSize / 6.0D;
    double d4 = 1.0D - theta;
    double d5 = d3 * d4;
    double d6 = d5 * (1.0D + d1);
    double d7 = d5 * (1.0D - d2);
    double d8 = d6 * LEFT_ROOT;
    double d9 = d6 * RIGHT_ROOT;
    double d10 = d3 * (1.0D + theta * (1.0D + d2));
    double d11 = 1.0D + theta * (d1 - 3.0D);
    double d12 = theta * d4 * LEFT_ROOT;
    double d13 = theta * d4 * RIGHT_ROOT;
    double d14 = theta * (d1 - 1.0D);
    // The loop runs to next.length, so current, error and every stages row must hold at least that
    // many entries, or the reads and writes throw.
    for (int i = 0; i < this.next.length; i++)
    {
      double d15 = this.stages[0][i];
      double d16 = this.stages[1][i];
      double d17 = this.stages[2][i];
      double d18 = this.stages[3][i];
      this.next[i] = (this.current[i] - d7 * d15 - d8 * d16 - d9 * d17 - d10 * d18);
      this.error[i] = (d11 * d15 + d12 * d16 + d13 * d17 + d14 * d18);
    }
  }
}
