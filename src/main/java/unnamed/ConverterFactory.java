package unnamed;

/**
 * Creates adapters for a requested type.
 * 
 * @see TypeAdapter
 * @see TypeKey
 * 
 */
public interface ConverterFactory
{

    <T> TypeAdapter<T> create(Gson context, TypeKey<T> typeKey);

}
