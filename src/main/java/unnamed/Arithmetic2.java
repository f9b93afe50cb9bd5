package unnamed;

public interface Arithmetic2<T> {

    /**
     * @return The field
     */
    ValueProvider<T> getField();


    T add(T value);


    T subtract(T value);


    T multiply(T other);

    /**
     * @param other The quotient as common type
     * @throws ArithmeticException ArithmeticException
     * @return T
     */
    T divide(T other) throws ArithmeticException;

}
