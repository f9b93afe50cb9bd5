package unnamed;

/**
 * Maps any object to a double, and may fail with FormattedException.
 */
public interface ObjectToDoubleFunction {
    double apply(Object value) throws FormattedException;
}
