package unnamed;

import java.lang.reflect.Type;

/**
 * Turns a DeserializedValue into an object of the requested reflective Type.
 */
public interface ObjectReader {
    public <T> T read(DeserializedValue data, Type as) throws ProcessingException;
}
