package unnamed;

/**
 * An image offered to an {@link ImageAcceptor}.
 */
public interface ImageCandidate {
}
