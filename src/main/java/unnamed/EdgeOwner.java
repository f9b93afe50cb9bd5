package unnamed;

/**
 * Marker of the graphs whose weighted edges are compared.
 */
public interface EdgeOwner {
}
