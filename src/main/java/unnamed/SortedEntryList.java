package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Sorted list built from a container's sort keys, leaving out keys whose item is in the default state.
 */
public class SortedEntryList extends BaseList
        implements Task
{

    public void logState()
    {
        Log.debug(toString());
    }

    public SortedEntryList(Container2 owner)
    {
        source = owner;
        List s_sources = owner.getSegments();
        Collections.sort(s_sources, SortKey.NAME_ORDER);
        for(int s_i = 0; s_i < s_sources.size(); s_i++)
        {
            SortKey s_key = (SortKey)s_sources.get(s_i);
            if(s_key.owner != ItemState.DEFAULT)
                addEntry(s_key.getOwnerName(), s_key.getName());
        }

    }

    public final Container2 source;
}
