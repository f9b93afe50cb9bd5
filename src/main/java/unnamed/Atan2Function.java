/*
 * Computes a two-argument arctangent, and throws ParseFailure instead when both inputs are zero.
 */
package unnamed;

public final class Atan2Function extends BinaryNumericFunction {
    @Override public double apply(double valY, double valX) throws ParseFailure {
        if (valY == 0 && valX == 0) {
            throw new ParseFailure(MarkerType2.SHORT);
        }
        return Math.atan2(valX, valY);
    }
}
