package unnamed;

/**
 * A singular value decomposition A = U &Sigma; V<sup>T</sup>.
 */
public interface Factorization {

    /**
     * U holds the left singular vectors of A, V the right ones.
     */
    Matrix5 getU() throws SingularMatrixException;

    Matrix5 getV() throws SingularMatrixException;

    int getRank() throws IllegalStateException;
}
