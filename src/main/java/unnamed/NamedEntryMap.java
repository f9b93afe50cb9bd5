/*
 * Keeps NamedRecord2 values in a HashMap keyed by Long id, while two side maps translate names to
 * ids and back. Each typed put builds a record with a type code and placeholder id -1. addEntry
 * then gives it the name's existing id or a fresh one, and replaceEntry updates all three maps
 * together. One integer can also sit under the fixed id 1, outside the name maps, and getIntValue
 * reads it back.
 */
package unnamed;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NamedEntryMap extends HashMap<Object, NamedRecord2>
{
    /**
     * Starts true and is cleared only when replaceEntry receives a null name; only setEnabled sets
     * it again.
     */
    private boolean enabled;
    /**
     * idsByName and namesById must stay mirror images of each other and of the named keys in the
     * underlying map; every method that changes one changes the others.
     */
    private Map<String, Long> idsByName;
    private Map<Long, String> namesById;

    public void setEnabled(final boolean value)
    {
        enabled = value;
    }

    public NamedEntryMap()
    {
        namesById = new HashMap<Long, String>();
        idsByName = new HashMap<String, Long>();
        enabled = true;
    }

    public Object putLong(final String key, final Long value)
    {
        final BaseRecord2 newEntry = new BaseRecord2();
        newEntry.setId(-1L);
        newEntry.setType(20L);
        newEntry.setValue(value);
        final NamedRecord2 toAdd = new NamedRecord2(newEntry, key);
        return addEntry(toAdd);
    }

    public Set<String> getNames()
    {
        return idsByName.keySet();
    }

    public Object putInteger(final String key, final Integer value)
    {
        final BaseRecord2 newEntry = new BaseRecord2();
        newEntry.setId(-1L);
        newEntry.setType(3L);
        newEntry.setValue(value);
        final NamedRecord2 toAdd = new NamedRecord2(newEntry, key);
        return addEntry(toAdd);
    }

    /**
     * A null name leaves the maps untouched: it only clears the enabled flag and returns null.
     * Otherwise the record's own name must equal the key, or an IllegalArgumentException is
     * thrown.
     */
    public NamedRecord2 replaceEntry(final String key, final NamedRecord2 toAdd)
    {
        if (key == null)
        {
            enabled = false;
            return null;
        }
        if (!key.equals(toAdd.getName()))
        {
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.K(""));
            sb.append(key);
            sb.append(com.drew.imaging.riff.Con.K(""));
            sb.append(toAdd.getName());
            sb.append(StringDecoder.K(""));
            throw new IllegalArgumentException(sb.toString());
        }
        final Long id = toAdd.getId();
        final Long oldId = idsByName.get(key);
        // Dropping the old id first keeps namesById free of stale ids; for a new name oldId is
        // null and these removals find nothing.
        namesById.remove(oldId);
        idsByName.put(key, id);
        namesById.put(id, key);
        // Returns the record previously stored for this name, or null for a new name.
        final NamedRecord2 removed = (NamedRecord2) super.remove(oldId);
        super.put(id, toAdd);
        return removed;
    }

    public Object remove(final String key)
    {
        final Long id = idsByName.get(key);
        if (id == null)
            return null;
        namesById.remove(id);
        idsByName.remove(key);
        // Removes the name from both side maps before the record, and returns the removed record
        // rather than its value.
        return super.remove(id);
    }

    /**
     * Stores the record directly under id 1 without going through the name maps, so it never
     * appears in keySet or getNamesById.
     */
    public void putInt(final int data)
    {
        final BaseRecord2 newEntry = new BaseRecord2();
        newEntry.setId(1L);
        newEntry.setType(2L);
        newEntry.setValue(data);
        super.put(newEntry.getId(), new NamedRecord2(newEntry));
    }

    public Set<String> getNameSet()
    {
        return idsByName.keySet();
    }

    public Map<Long, String> getNamesById()
    {
        return namesById;
    }

    public Object putDouble(final String key, final Double value)
    {
        final BaseRecord2 newEntry = new BaseRecord2();
        newEntry.setId(-1L);
        newEntry.setType(5L);
        newEntry.setValue(value);
        final NamedRecord2 toAdd = new NamedRecord2(newEntry, key);
        return addEntry(toAdd);
    }

    private Object addEntry(final NamedRecord2 toAdd) throws ClassCastException
    {
        final String name = toAdd.getName();
        final Long id = idsByName.get(name);
        if (id != null)
        {
            toAdd.setId(id);
        }
        else
        {
            // a new name gets one more than the highest id in use
            long idToUse = 1L;
            // Only named ids are scanned, and starting at 1 keeps every new id at 2 or above,
            // clear of the putInt id. For example, with no names the first id is 2, and with ids 2
            // and 5 in use the next is 6.
            final Set<Long> existingIds = namesById.keySet();
            for (final long val : existingIds)
            {
                if (val > idToUse)
                {
                    idToUse = val;
                }
            }
            toAdd.setId(idToUse + 1);
        }
        return replaceEntry(name, toAdd);
    }

    @Override
    public boolean containsValue(final Object value)
    {
        if (value instanceof NamedRecord2)
            return super.containsValue((NamedRecord2) value);
        // Values that are not records are compared by identity against each record's stored value,
        // not by equals.
        for (final NamedRecord2 entry : (Collection<NamedRecord2>) super.values())
        {
            if (entry.getValue() == value)
                return true;
        }
        return false;
    }

    public int getIntValue()
    {
        int theValue = -1;
        final Iterator vals = values().iterator();
        // Stops at the first record with id 1 and returns its value, or -1 if there is none; that
        // value must be an Integer or the cast fails.
        while (theValue == -1 && vals.hasNext())
        {
            final NamedRecord2 next = (NamedRecord2) vals.next();
            if (next.getId() != 1L)
                continue;
            theValue = ((Integer) next.getValue()).intValue();
        }
        return theValue;
    }

    public Object putBoolean(final String key, final Boolean value)
    {
        final BaseRecord2 newEntry = new BaseRecord2();
        newEntry.setId(-1L);
        newEntry.setType(11L);
        newEntry.setValue(value);
        final NamedRecord2 toAdd = new NamedRecord2(newEntry, key);
        return addEntry(toAdd);
    }

    public Object putString(final String key, final String value)
    {
        final BaseRecord2 newEntry = new BaseRecord2();
        newEntry.setId(-1L);
        newEntry.setType(31L);
        newEntry.setValue(value);
        final NamedRecord2 toAdd = new NamedRecord2(newEntry, key);
        return addEntry(toAdd);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public Set keySet()
    {
        // Returns names rather than the Long ids actually used as keys in the underlying map.
        return idsByName.keySet();
    }

    @Override
    public boolean containsKey(final Object key)
    {
        if (key instanceof Long)
            return super.containsKey((Long) key);
        // names are resolved to their id first
        if (key instanceof String)
            return super.containsKey(idsByName.get(key));
        return false;
    }

    public Object get(final String key)
    {
        final Long id = idsByName.get(key);
        final NamedRecord2 entry = (NamedRecord2) super.get(id);
        return (entry != null) ? entry.getValue() : null;
    }

    public Object putDate(final String key, final Date value)
    {
        final BaseRecord2 newEntry = new BaseRecord2();
        newEntry.setId(-1L);
        newEntry.setType(64L);
        newEntry.setValue(value);
        final NamedRecord2 toAdd = new NamedRecord2(newEntry, key);
        return addEntry(toAdd);
    }
}
