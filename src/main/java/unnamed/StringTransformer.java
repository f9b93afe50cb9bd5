package unnamed;

/**
 * A ValueTransformer that maps one string to another, and may fail with EncodeException.
 */
public interface StringTransformer extends ValueTransformer {

    public String transform(String text) throws EncodeException;

}
