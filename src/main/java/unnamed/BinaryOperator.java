package unnamed;

/**
 * Абстрактный бинарный оператор над значениями типа double.
 */
@Deprecated
public abstract class BinaryOperator implements BinaryFunction {

    public static final BinaryOperator AVERAGE = new AverageOperator();


    public static final BinaryOperator PRODUCT = new ProductOperator();

    public static final BinaryOperator SUM = new AdditionOperator();

    public static final BinaryOperator IDENTITY = new IdentityOperator();

    public static final BinaryOperator MINIMUM = new MinimumOperator();

    public static final BinaryOperator MAXIMUM = new MaxOperator();

    /**
     * Создание {@link UnaryFunction}, в которой левый аргумент оператора связан с {@code operand}.
     *
     * @param operand
     *     первый аргумент биоператора
     *
     * @return Новый {@link UnaryFunction}
     */
    public Function bindLeft(final double operand) {
        return new LeftBoundFunction(this, operand);
    }

    /**
     * Создание {@link UnaryFunction}, в которой правый аргумент оператора связан с {@code operand}.
     *
     * @param operand
     *     второй аргумент биоператора
     *
     * @return Новый {@link UnaryFunction}
     */
    public Function bindRight(final double operand) {
        return new BoundFunction(this, operand);
    }

    /**
     * Применяет оператор к двум аргументам.
     *
     * @param left
     *     Левый элемент операнда
     * @param right
     *     Правый элемент операнда
     *
     * @return Результат вычисления бинарной функции.
     *
     * @throws FilterException
     *     If the operation can not be processed
     */
    public abstract double apply(double left, double right) throws FilterException;

}
