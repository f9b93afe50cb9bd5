/*
 * Keeps one BitField per mask in a static map, so repeated requests for the same mask return the
 * same object; create just delegates to getInstance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared {@link BitField} a mask.
 */
public final class BitFieldFactory {

    private static final Map<Integer, BitField> FIELDS = new HashMap<Integer, BitField>();

    private BitFieldFactory() {
    }

    /**
     * Synchronized so the lookup and insert on the shared HashMap happen as one step.
     */
    public static synchronized BitField getInstance(int mask) {
        BitField field = FIELDS.get(mask);
        if (field == null) {
            field = new BitField(mask);
            FIELDS.put(mask, field);
        }
        return field;
    }

    public static BitField create(int mask) {
        return getInstance(mask);
    }
}
