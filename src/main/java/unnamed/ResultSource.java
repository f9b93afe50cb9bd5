package unnamed;

/**
 * The source that a {@link ResultBundle} came from.
 */
public interface ResultSource {
}
