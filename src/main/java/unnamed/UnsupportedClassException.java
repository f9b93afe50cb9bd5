/*
 * Checked exception whose message is a decoded prefix followed by the class's toString, for
 * example class java.lang.String.
 */
package unnamed;

import javax.annotation.Nonnull;

public class UnsupportedClassException extends Exception
{
    public UnsupportedClassException(@Nonnull Class<?> classNotSupported)
    {
        super(ErrorMessages.decodeString("") + classNotSupported);
    }
}
