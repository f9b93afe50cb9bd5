/*
 * Builds an entry list from a container of three sort keys and checks which values it yields and
 * in what order: the key with type id 0 is left out and the remaining two come back as title, then
 * caption.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class SortedEntryListTest {

    @Test
    void listsTheRecordsByDatasetLeavingOutTheRecordVersion() {
        List records = Arrays.asList(
                new SortKey(TypeLookup.fromId(120), "caption"),
                new SortKey(TypeLookup.fromId(0), "version"),
                new SortKey(TypeLookup.fromId(5), "title"));
        // The second list given to the container is empty, so only the sort keys supply entries.
        SortedEntryList list = new SortedEntryList(new Container2(records, new ArrayList()));

        List values = new ArrayList();
        for (Object item : list.getAllItems())
            values.add(((Map.Entry) item).getValue());
        // Type ids go in as 120, 0, 5; the values come out as 5 then 120, and the 0 entry is gone.
        assertEquals(Arrays.asList("title", "caption"), values);
    }
}
