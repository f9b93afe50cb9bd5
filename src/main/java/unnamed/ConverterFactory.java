package unnamed;

/**
 * Creates adapters for a requested type.
 * 
 * @see ValueAdapter
 * @see TypeKey
 * 
 */
public interface ConverterFactory
{

    <T> ValueAdapter<T> create(JsonContext context, TypeKey<T> typeKey);

}
