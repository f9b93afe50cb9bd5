package unnamed;

/**
 * The specific part of the message of an exception about a number.
 */
public interface ParamConfig extends Context {
}
