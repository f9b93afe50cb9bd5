package unnamed;

public interface Expression2 {

    /**
     * the value of the left-hand side
     */
    Matrix5 getLeft();

    /**
     * the value of the right-hand side
     */
    Matrix5 getRight();

    /**
     * the value of the expression
     */
    Matrix5 getValue();

    /**
     * the value of the derivative
     */
    Matrix5 getDerivative();

    /**
     * the basis used in the expression
     */
    Solver getBasis();

}
