/*
 * Interpolates within an integration step from four stage derivatives. For a position t in the
 * step and step size h, it subtracts an h/8-scaled weighted sum of the stages from currentState
 * and forms the derivative as a second weighted sum.
 */
package unnamed;

/**
 * Interpolates the state and its derivatives inside a step from four stage derivatives.
 *
 * @see StageInterpolator
 */

public class HermiteSolver extends StageInterpolator
{

    /** 
     * Serialization version identifier.
     */
    private static final long serialVersionUID = -3345024435978721931L;

 
    /**
     * Computes the interpolated state and derivatives.
     */
    @Override
    public void step(final double t, final double h) throws IntegrationException
    {
        // At t = 0 the c weights are h/8, 3h/8, 3h/8 and h/8, which sum to h. The d weights become
        // 1, 0, 0 and 0, so the derivative equals the first stage.
        final var t2 =4.0*t*t;
        final var h8 = h/8.0;
       
        final var c0 = h8*(1.0-7.0*t+2.0*t2);
        final var c1 = 3*h8*(1.0+t-t2);
        final var c2 = 3*h8*(1.0+t);
        final var c3 = h8*(1.0+t+t2);
        final var d0 = 0.75*t*(4.0*t-5.0)+1.0;
        final var d1 = 0.75*t*(5.0-6.0*t);
        final var d2 = 0.75*t*(2.0*t-1.0);

        // Assumes stageDerivatives has at least four rows, each at least as long as
        // interpolatedState.
        for (var i = 0; i < interpolatedState.length; i++)
        {
            var k0=stageDerivatives[0][i];
            var k1=stageDerivatives[1][i];
            var k2=stageDerivatives[2][i];
            var k3=stageDerivatives[3][i];
            interpolatedState[i]=currentState[i]-c0*k0-c1*k1-c2*k2-c3*k3;
            interpolatedDerivatives[i]=d0*k0+d1*k1+0.75*t*k2+d2*k3;
        }
    }
    
    @Override
	public Copyable copy(){
        // Copies through the copy constructor, so the parent class's state is duplicated by
        // StageInterpolator.
        return new HermiteSolver(this);
    }
    
	public HermiteSolver(){
    }
    public HermiteSolver(final HermiteSolver tocopy){
     super(tocopy);  
    }
}
