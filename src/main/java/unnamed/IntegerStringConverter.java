package unnamed;

/**
 * Converts from String to Integer and back again.
 * 
 */
public final class IntegerStringConverter extends StringConverter 
{
    @Override
    public Object encode(Object o)
    {
        return Integer.parseInt((String) o);
    }

    @Override
    public Object decode(Object o)
    {
        return Integer.toString(((Integer)o).intValue());
    }
}
