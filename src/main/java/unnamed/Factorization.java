package unnamed;

/**
 * A singular value decomposition A = U &Sigma; V<sup>T</sup>.
 */
public interface Factorization {

    Matrix5 getU() throws SingularMatrixException;

    Matrix5 getSigma() throws SingularMatrixException;

    Matrix5 getV() throws SingularMatrixException;

    double[] getSingularValues() throws SingularMatrixException;

    int getRank() throws IllegalStateException;

    /** A solver that applies the pseudo-inverse. */
    Solver createSolver();
}
