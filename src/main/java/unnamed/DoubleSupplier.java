package unnamed;

/**
 * 浮動小数値を与える操作を定義します。
 */
public interface DoubleSupplier {

    /**
     * @return double値。
     */
    double getAsDouble();

}
