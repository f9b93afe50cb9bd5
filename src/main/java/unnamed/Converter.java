/*
 * Declares one conversion from one object to another that may fail with DecodeException2.
 */
package unnamed;

public interface Converter
{

    public abstract Object convert(Object obj)
        throws DecodeException2;
}
