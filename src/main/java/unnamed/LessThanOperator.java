/*
 * Binary type operator with tag 9 that joins its two arguments with "<". Its private constructor
 * leaves INSTANCE as the only instance.
 */
package unnamed;

public final class LessThanOperator extends TypeOperator
{
    @Override
    public byte getTag()
    {
        return TAG;
    }

    @Override
    public int getArity()
    {
        return 2;
    }

    @Override
    public String format(String[] arguments)
    {
        // Only the first two arguments are read; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        StringBuffer sb = new StringBuffer();

        sb.append(arguments[0]);
        sb.append(LESS_THAN);
        sb.append(arguments[1]);

        return sb.toString();
    }

    public static final byte TAG = 9;

    public static final TypeOperator INSTANCE = new LessThanOperator();

    private static final String LESS_THAN = "<";

    private LessThanOperator()
    {
    }
}
