package unnamed;

import com.twelvemonkeys.util.WeakWeakMap;

/**
 * Joins two strings with a separator.
 */
public final class SeparatorJoiner extends TypeOperator
{

    public static final int        PRECEDENCE  = 1;

    /** The type identifier. */
    public static final byte       TYPE_ID  = 12;

    /** The only instance. */
    public static final TypeOperator INSTANCE = new SeparatorJoiner();

    /** {@inheritDoc} */
    public int getArity()
    {
        return 2;
    }

    /** {@inheritDoc} */
    public byte getTypeId()
    {
        return TYPE_ID;
    }

    /** {@inheritDoc} */
    public String join(final String[] strings)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(strings[0]);
        sb.append(WeakWeakMap.K(""));
        sb.append(strings[1]);
        return sb.toString();
    }

    /** Constructor. */
    private SeparatorJoiner()
    {
        // prevent multiple objects being created
    }
}
