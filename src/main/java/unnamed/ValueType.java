/*
 * Maps numeric type codes to ValueType instances. fromCode returns a shared constant for codes 1
 * to 5, 7 and 8 and builds a fresh instance for any other code, so reference equality holds only
 * for the known codes. The constructor is private, so outside code can obtain instances only
 * through the constants or fromCode.
 */
package unnamed;

/**
 * Value type identified by a numeric code; known codes share a single instance.
 */
public class ValueType extends EnumBase
{
    public final static ValueType BYTE = new ValueType(1, TypeText.decode(""));
    public final static ValueType ASCII = new ValueType(2, TypeNameText.decode(""));
    public final static ValueType SHORT = new ValueType(3, TypeText.decode(""));
    public final static ValueType LONG = new ValueType(4, TypeNameText.decode(""));
    public final static ValueType RATIONAL = new ValueType(5, TypeText.decode(""));
    public final static ValueType UNDEFINED = new ValueType(7, TypeNameText.decode(""));
    public final static ValueType SSHORT = new ValueType(8, TypeText.decode(""));

    public static ValueType fromCode(int code)
    {
        // Code 6 is absent from the chain, so fromCode(6) creates a new object on every call; two
        // calls give two distinct instances.
        if (code == 1)
            return BYTE;
        else if (code == 2)
            return ASCII;
        else if (code == 3)
            return SHORT;
        else if (code == 4)
            return LONG;
        else if (code == 5)
            return RATIONAL;
        else if (code == 7)
            return UNDEFINED;
        else if (code == 8)
            return SSHORT;
        else return new ValueType(code, TypeNameText.decode(""));
    }

    /**
     * Passes the code and name to EnumBase, which holds them.
     */
    private ValueType(int index, String name)
    {
        super(index, name);
    }
}
