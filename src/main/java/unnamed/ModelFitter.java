/*
 * Declares a deprecated fitting contract whose methods take a double, a vector and two matrices,
 * alongside four int state constants numbered 0 to 3. fitWithStatus adds a boolean argument and
 * returns an int.
 */
package unnamed;

@Deprecated
public interface ModelFitter {
    public static final int STATE_SPLIT = 3;
    public static final int STATE_MERGE = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    
    void fit(final double p0, final double[] p1, final double[][] p2, final double[][] p3) throws SolverException;
    
    int fitWithStatus(final double p0, final double[] p1, final double[][] p2, final double[][] p3, final boolean p4) throws SolverException;
    
    double residual(final double p0, final double[] p1, final double[][] p2, final double[][] p3) throws SolverException;
}
