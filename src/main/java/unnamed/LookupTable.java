/*
 * A lazily created singleton map from byte-array keys to Handle objects. Keys are stored as a
 * String built from the bytes, because arrays compare by identity and would not match as HashMap
 * keys. put and get are overridden to go through store and lookup, so callers must pass byte
 * arrays and Handles. resolveString maps a key and a long to text, falling back to the
 * placeholder.
 */
package unnamed;

import java.util.HashMap;

public class LookupTable extends HashMap
{
    private static LookupTable INSTANCE;
    public static final byte[] EMPTY_KEY = {};
    public static final byte[][] KEY_TABLE = {
    };
    public static final String UNDEFINED_VALUE = "[undefined]";
    /** The format ids of KEY_TABLE as section headers */
    public static final DataBuffer2[] entries = toHeaders(KEY_TABLE);

    private static DataBuffer2[] toHeaders(byte[][] ids)
    {
        DataBuffer2[] headers = new DataBuffer2[ids.length];
        for(int i = 0; i < ids.length; i++)
        {
            headers[i] = new DataBuffer2();
            headers[i].setData(ids[i]);
        }
        return headers;
    }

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
        // new String(bytes) uses the default charset, so store and lookup match only when both run
        // under the same one.
        return (Handle)super.get(new String(abyte0));
    }

    public static String resolveString(byte abyte0[], long l)
    {
        Handle handle = getInstance().lookup(abyte0);
        if(handle == null)
            return "[undefined]";
        // The handle's value for l is cast to String. A missing handle and a null value both yield
        // "[undefined]".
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
