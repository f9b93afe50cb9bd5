/*
 * Exercises a chain holding a map resolver and a bean property accessor, reached through a context
 * whose primary view is the chain itself. After each lookup the context's isEnabled tells whether
 * the base was resolved: true after the map entry, false for a null base. Unknown and read-only
 * properties are reported by exceptions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class AccessorChainTest {

    /**
     * size has a getter and a setter but name only a getter, so name is read-only to the property
     * accessor.
     */
    public static class Bean {
        private int size = 3;
        public int getSize() { return size; }
        public void setSize(int size) { this.size = size; }
        public String getName() { return "bean"; }
    }

    private static ContextBase context(BaseAccessor accessor) {
        // Only the primary view is supplied; the other two return null, so these tests use no
        // method lookup or renderer.
        return new ContextBase() {
            public BaseAccessor getPrimaryView() { return accessor; }
            public MethodLookup getSecondaryView() { return null; }
            public AbstractStore getRenderer() { return null; }
        };
    }

    private static AccessorChain chain() {
        AccessorChain chain = new AccessorChain();
        chain.add(new MapResolver());
        chain.add(new PropertyAccessor());
        return chain;
    }

    @Test
    void resolvesMapEntriesAndBeanProperties() {
        AccessorChain chain = chain();
        ContextBase ctx = context(chain);
        Map<String, Object> map = new HashMap<>();
        map.put("k", 7);
        assertEquals(7, chain.getValue(ctx, map, "k"));
        assertTrue(ctx.isEnabled());
        Bean bean = new Bean();
        assertEquals(3, chain.getValue(ctx, bean, "size"));
        chain.setValue(ctx, bean, "size", 9);
        assertEquals(9, bean.getSize());
        // The type comes from the property's declared int, not from a boxed value.
        assertEquals(int.class, chain.getType(ctx, bean, "size"));
        assertFalse(chain.isReadOnly(ctx, bean, "size"));
        assertTrue(chain.isReadOnly(ctx, bean, "name"));
    }

    @Test
    void unresolvedBasesAndBadPropertiesAreReported() {
        AccessorChain chain = chain();
        ContextBase ctx = context(chain);
        // No member resolves a null base, so getValue returns null and leaves the context not
        // enabled instead of throwing.
        assertNull(chain.getValue(ctx, null, "x"));
        assertFalse(ctx.isEnabled());
        // A bean without the property throws PropertyNotFoundException, and writing name, which
        // has no setter, throws ReadOnlyException.
        assertThrows(PropertyNotFoundException.class, () -> chain.getValue(ctx, new Bean(), "missing"));
        assertThrows(ReadOnlyException.class, () -> chain.setValue(ctx, new Bean(), "name", "x"));
        // A PropertyAccessor built with true refuses writes even to size, which has a setter.
        assertThrows(ReadOnlyException.class,
                () -> new PropertyAccessor(true).setValue(ctx, new Bean(), "size", 1));
    }
}
