package unnamed;

/**
 * What a {@link ValueConverter} may need to know besides the value.
 */
public interface ConversionContext {
}
