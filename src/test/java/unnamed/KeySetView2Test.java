/*
 * Checks the set views over a KeyMap. KeySetView2 and EntrySetView2 walk the map in key order, and
 * MapEntrySet walks it in value order. Removals made through any view reach the map and show in
 * the other views.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class KeySetView2Test {

    /**
     * The keys are put in out of order, and the value order (b=1, a=2, c=3) differs from the key
     * order (a, b, c), so the two kinds of entry view can be told apart.
     */
    private static KeyMap map() {
        KeyMap map = new KeyMap();
        map.put("b", 1);
        map.put("c", 3);
        map.put("a", 2);
        return map;
    }

    /**
     * Renders each entry as key=value in iteration order, so that a whole walk can be compared
     * with a single list.
     */
    private static List<String> entries(Iterable<?> set) {
        List<String> seen = new ArrayList<>();
        for (Object o : set) {
            Map.Entry e = (Map.Entry) o;
            seen.add(e.getKey() + "=" + e.getValue());
        }
        return seen;
    }

    @Test
    void keySetIsSortedAndRemovesThroughTheMap() {
        KeyMap map = map();
        KeySetView2 keys = new KeySetView2(map);
        assertEquals(List.of("a", "b", "c"), new ArrayList<>(keys));
        assertTrue(keys.remove("b"));
        // Removing a key that is already gone returns false.
        assertFalse(keys.remove("b"));
        assertFalse(map.containsKey("b"));
        Iterator it = keys.iterator();
        it.next();
        // After b is gone the first key is a, so removing through the iterator leaves only c.
        it.remove();
        assertEquals(List.of("c"), new ArrayList<>(keys));
        // The value-ordered view sees the same map, so it too has one entry left.
        assertEquals(1, new MapEntrySet(map).size());
    }

    @Test
    void entrySetsWalkByKeyAndByValue() {
        KeyMap map = map();
        assertEquals(List.of("a=2", "b=1", "c=3"), entries(new EntrySetView2(map)));
        MapEntrySet byValue = new MapEntrySet(map);
        assertEquals(List.of("b=1", "a=2", "c=3"), entries(byValue));

        // contains matches the key and the value together: a=2 is present, while b=2 is not,
        // because b maps to 1.
        assertTrue(byValue.contains(new SimpleEntry<>("a", 2)));
        assertFalse(byValue.contains(new SimpleEntry<>("b", 2)));
        // A removal whose value does not match (a=3 against a=2) leaves the map unchanged and
        // returns false.
        assertFalse(new EntrySetView2(map).remove(new SimpleEntry<>("a", 3)));
        assertTrue(new EntrySetView2(map).remove(new SimpleEntry<>("a", 2)));
        // The removal shows in the value-ordered view made before it, which now holds b=1 and c=3.
        assertEquals(List.of("b=1", "c=3"), entries(byValue));
    }
}
