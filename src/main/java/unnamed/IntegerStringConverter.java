package unnamed;

/**
 * Converts from String to Integer and back again.
 * 
 */
public final class IntegerStringConverter extends StringConverter 
{
    @Override
    public Object parse(Object o)
    {
        return Integer.parseInt((String) o);
    }

    @Override
    public Object format(Object o)
    {
        return Integer.toString(((Integer)o).intValue());
    }
}
