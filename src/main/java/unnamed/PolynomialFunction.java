/*
 * Evaluates a two-variable polynomial by building power vectors for x and y and passing them,
 * together with the coefficient matrix, to PolynomialBasis.combine, which performs the weighting.
 */
package unnamed;

/**
 * 多項式による二変数を持つ写像を実装します。
 */
public class PolynomialFunction implements BivariateFunction {

    public final double[][] coefficients;
    public final PolynomialBasis basis;

    /**
     * コンストラクタ
     * @param basis 基底
     * @param coefficients 係数行列
     */
    public PolynomialFunction(final PolynomialBasis basis, final double[][] coefficients) {
        super();
        this.basis = basis;
        this.coefficients = coefficients;
    }

    @Override
    public double evaluate(final double x, final double y) {
        final double[] row = new double[4];
        final double[] column = new double[4];

        // For x = 2 and y = 3 the vectors are row [1, 2, 4, 8] and column [0, 1, 3, 9]; the column
        // starts with 0 and goes no higher than y squared.
        double x2 = x * x;
        row[0] = 1.0D;
        row[1] = x;
        row[2] = x2;
        row[3] = x2 * x;

        double y2 = y * y;
        column[0] = 0.0D;
        column[1] = 1.0D;
        column[2] = y;
        column[3] = y2;

        return PolynomialBasis.combine(basis, row, column, coefficients);
    }

}
