package unnamed;

/**
 * A parameter.
 */
public interface ParameterBase {
}
