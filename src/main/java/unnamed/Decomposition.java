package unnamed;

/**
 * An eigen decomposition: the eigenvalues and the eigenvectors.
 */
public interface Decomposition {

    /** The real parts of the eigenvalues. */
    double[] getRealParts();

    /** The matrix whose rows are the eigenvectors. */
    Matrix5 getTransposedVectorMatrix();
}
