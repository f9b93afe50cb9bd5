package unnamed;

/**
 * 任意の二変数写像を定義します。
 */
public interface BivariateFunction {

    /**
     * @param x 第一項
     * @param y 第二項
     * @return 写像の値
     * @throws FilterException 例外
     */
    double evaluate(double x,double y) throws FilterException;

}
