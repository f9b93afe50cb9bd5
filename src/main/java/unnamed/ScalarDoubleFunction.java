/*
 * Maps a double to its absolute value via the shared math helpers.
 */
package unnamed;

public final class ScalarDoubleFunction extends DoubleFunction2 {

    @Override
    public double apply(double n) {
        return MathFunctions.abs(n);
    }
    
}
