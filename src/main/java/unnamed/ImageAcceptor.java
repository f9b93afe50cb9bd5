/*
 * Contract for deciding whether a single image candidate, or a whole type, is accepted.
 */
package unnamed;

public interface ImageAcceptor {
    public boolean accepts(ImageCandidate image);
    public boolean acceptsType(Class<?> type);
}
