/*
 * Produces results inside one integration step. step turns the stored stage derivatives into four
 * per-component coefficient arrays, then evaluates a polynomial in the interpolation fraction to
 * fill the inherited state and derivative arrays. The arrays are built on the first step call and
 * reused until initialize or setStepSize invalidates them, so step must follow initialize, which
 * supplies startState and stageDerivatives.
 */
package unnamed;

public class DormandPrinceStepper extends AbstractStepper
{

    public DormandPrinceStepper()
    {
        stageDerivative = null;
        stageDifference = null;
        stageCorrection = null;
        stageDerivativeSum = null;
        initialized = false;
    }

    @Override
    public void step(double interpolation, double stepsize)
            throws FormattedException3
    {
        // The coefficients depend only on the stage derivatives, so they are computed once and
        // reused for every interpolation point until invalidated.
        if(!initialized)
        {
            // The arrays are null only after construction or initialize; setStepSize keeps them
            // and recomputes into them.
            if(stageDerivative == null)
            {
                stageDerivative = new double[state.length];
                stageDifference = new double[state.length];
                stageCorrection = new double[state.length];
                stageDerivativeSum = new double[state.length];
            }
            for(int j = 0; j < state.length; j++)
            {
                // Needs at least seven stage rows of length state.length; row index 1 is never
                // read.
                double yDot1 = stageDerivatives[0][j];
                double yDot3 = stageDerivatives[2][j];
                double yDot4 = stageDerivatives[3][j];
                double yDot5 = stageDerivatives[4][j];
                double yDot6 = stageDerivatives[5][j];
                double yDot7 = stageDerivatives[6][j];
                stageDerivative[j] = a1 * yDot1 + a3 * yDot3 + a4 * yDot4 + a5 * yDot5 + a6 * yDot6;
                stageDifference[j] = yDot1 - stageDerivative[j];
                stageCorrection[j] = stageDerivative[j] - stageDifference[j] - yDot7;
                stageDerivativeSum[j] = b1 * yDot1 + b3 * yDot3 + b4 * yDot4 + b5 * yDot5 + b6 * yDot6 + b7 * yDot7;
            }

            initialized = true;
        }
        // At interpolation 0, shape equals stageDerivative, and derivative is stageDerivative plus
        // stageDifference, which is yDot1. At interpolation 1, eta is 0, etaTwoTheta and
        // thetaSqAlt are -1 and thetaSqTwo is 0, so both shape and derivative reduce to yDot7.
        double eta = 1.0D - interpolation;
        double twoTheta = 2D * interpolation;
        double etaTwoTheta = 1.0D - twoTheta;
        double thetaSqAlt = interpolation * (2D - 3D * interpolation);
        double thetaSqTwo = twoTheta * (1.0D + interpolation * (twoTheta - 3D));
        for(int i = 0; i < state.length; i++)
        {
            double shapeParam = stageDerivative[i]
                    - interpolation * (stageDifference[i]
                    + interpolation * (stageCorrection[i]
                    + eta * stageDerivativeSum[i]));
            state[i] = startState[i] - stepsize * shapeParam;
            derivative[i] = stageDerivative[i]
                    + etaTwoTheta * stageDifference[i]
                    + thetaSqAlt * stageCorrection[i]
                    + thetaSqTwo * stageDerivativeSum[i];
        }

    }

    @Override
    public void initialize( AbstractOptimizer optimizer,
            final double[] initialState, final double[][] initialDerivatives, final boolean forward)
    {
        super.initialize( optimizer, initialState, initialDerivatives, forward );
        // Dropping the arrays forces reallocation at the next step, so a changed state length is
        // picked up.
        stageDerivative = null;
        stageDifference = null;
        stageCorrection = null;
        stageDerivativeSum = null;
        initialized = false;
    }

    @Override
    public void setStepSize(double u)
    {
        super.setStepSize(u);
        // Clearing the flag makes the next step recompute the coefficients into the existing
        // arrays.
        initialized = false;
    }

    public DormandPrinceStepper(DormandPrinceStepper stepper)
    {
        super(stepper);
        // step allocates all four arrays together, so checking one decides for all; the clones
        // keep the copy independent of the source.
        if(stepper.stageDerivative == null)
        {
            stageDerivative = null;
            stageDifference = null;
            stageCorrection = null;
            stageDerivativeSum = null;
            initialized = false;
        } else
        {
            stageDerivative = (double[])stepper.stageDerivative.clone();
            stageDifference = (double[])stepper.stageDifference.clone();
            stageCorrection = (double[])stepper.stageCorrection.clone();
            stageDerivativeSum = (double[])stepper.stageDerivativeSum
                    .clone();
            initialized = stepper.initialized;
        }
    }

    @Override
    public Copyable copy()
    {
        return new DormandPrinceStepper(this);
    }

    /**
     * The four coefficient arrays are either all null or all of length state.length.
     */
    private double stageDerivative[];

    private double stageDifference[];

    private double stageCorrection[];

    private double stageDerivativeSum[];

    /**
     * Set once the coefficients are computed; cleared by initialize and setStepSize.
     */
    private boolean initialized;

    private static final long serialVersionUID = 4104157279605906956L;

    private static final double a1 = 0.09114583333333333D;

    private static final double a3 = 0.44923629829290207D;

    private static final double a4 = 0.6510416666666666D;

    private static final double a5 = -0.322376179245283D;

    private static final double a6 = 0.13095238095238096D;

    private static final double b1 = -1.1270175653862835D;

    private static final double b3 = 2.675424484351598D;

    private static final double b4 = -5.685526961588504D;

    private static final double b5 = 3.5219323679207912D;

    private static final double b6 = -1.7672812570757455D;

    private static final double b7 = 2.382468931778144D;
}
