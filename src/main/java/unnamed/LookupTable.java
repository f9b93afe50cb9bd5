package unnamed;

import java.util.HashMap;

public class LookupTable extends HashMap
{
    private static LookupTable INSTANCE;
    public static final byte[] EMPTY_KEY = {};
    public static final byte[][] KEY_TABLE = {
    };
    public static final String UNDEFINED_VALUE = "[undefined]";

    @Override
    public Object put(Object obj, Object obj1)
    {
        return store((byte[])obj, (Handle)obj1);
    }

    public static LookupTable getInstance()
    {
        if(INSTANCE == null)
        {
            LookupTable lookuptable = new LookupTable();
            lookuptable.store(EMPTY_KEY, Handle.createDefault());
            lookuptable.store(KEY_TABLE[0], Handle.createPrimary());
            INSTANCE = lookuptable;
        }
        return INSTANCE;
    }

    @Override
    public Object get(Object obj)
    {
        return lookup((byte[])obj);
    }

    public Handle lookup(byte abyte0[])
    {
        return (Handle)super.get(new String(abyte0));
    }

    public static String resolveString(byte abyte0[], long l)
    {
        Handle handle = getInstance().lookup(abyte0);
        if(handle == null)
            return "[undefined]";
        String s = (String)handle.valueFor(l);
        if(s == null)
            return "[undefined]";
        else
            return s;
    }

    public Object store(byte abyte0[], Handle handle)
    {
        return super.put(new String(abyte0), handle);
    }
}
