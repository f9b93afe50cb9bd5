package unnamed;

/**
 * How the conjugate gradient optimizer weighs the previous search direction.
 */
public enum UpdateRule {
    /** beta = (r_new . r_new) / (r_old . r_old) */
    FLETCHER_REEVES,
    /** beta = (r_new . (r_new - r_old)) / (r_old . r_old) */
    POLAK_RIBIERE
}
