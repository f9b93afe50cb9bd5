/*
 * Reports an invalid pair of ints through the parent's message mechanism, passing both values as
 * message arguments and keeping the second one as the code.
 */
package unnamed;

public class IntPairException extends NumericRange
{
    private static final long serialVersionUID = -8415396756375798143L;
    private final int code;

    public IntPairException(final int start, final int end)
    {
        super(ErrorMessages4.INVALID_INT_PAIR, Integer.valueOf(start), Integer.valueOf(end));
        code = end;
    }

    public int getCode()
    {
        return code;
    }
}
