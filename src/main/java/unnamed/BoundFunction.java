/*
 * Turns a two-argument operator into a one-argument function by passing the stored constant as the
 * second operand on every call.
 */
package unnamed;

/**
 * 二変数関数の第二引数を定数に固定した写像を定義します。
 */
public class BoundFunction extends Function {

    public final double bound;
    public final BinaryOperator inner;

    /**
     * @param inner 内部関数
     * @param bound 定数値
     */
    public BoundFunction(final BinaryOperator inner, final double bound) {
        super();
        this.inner = inner;
        this.bound = bound;
    }

    @Override
    public double evaluate(final double p) throws FilterException {
        // The input is the first operand; for p = 5 and bound 2 this returns inner.apply(5, 2).
        return inner.apply(p, bound);
    }

}
