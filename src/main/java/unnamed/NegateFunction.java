/*
 * Negates one numeric argument and is used as a single shared instance. A conversion failure
 * returns its error code instead of a number.
 */
package unnamed;

public final class NegateFunction extends VarargsFunction {

    public static final TileCombiner INSTANCE = new NegateFunction();

    private NegateFunction() {
    }

    public FileEntry map(int srcRowIx, int srcColIx, FileEntry arg) {
        double d;
        try {
            FileEntry ve0 = ScriptConversions.getValueOf(arg, srcRowIx, srcColIx);
            d = ScriptConversions.toNumber(ve0);

        } catch (ParseFailure e) {
            return e.getErrorCode();
        }
        if (d == 0.0D) { // converts -0. to 0.
            return ConstantExpression.ZERO;
        }
        // Any nonzero value is negated directly, so 2.5 becomes -2.5.
        return new ConstantExpression(-d);
    }
}
