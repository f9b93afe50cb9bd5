package unnamed;

public interface Expression2 {

    /**
     * the value of the left-hand side
     */
    RealMatrix getLeft();

    /**
     * the value of the right-hand side
     */
    RealMatrix getRight();

    /**
     * the value of the expression
     */
    RealMatrix getValue();

    /**
     * the value of the derivative
     */
    RealMatrix getDerivative();

    /**
     * the basis used in the expression
     */
    Solver getBasis();

}
