package unnamed;

/**
 * One item of a {@link ResultBundle}.
 */
public interface ResultItem {
}
