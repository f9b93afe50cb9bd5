/*
 * Integer-valued category type: forValue returns the shared DEFAULT for 3 and builds a fresh
 * instance for every other value.
 */
package unnamed;

// Typed enumeration of integer constants
public class Category extends EnumBase {

    public static final Category DEFAULT = new Category(3, TimelapseEvent.decodeString(""));

    private Category(int i, String name) {
        super(i, name);
    }

    public static Category forValue(int i) {
        if (i == 3) {
            return DEFAULT;
        }
        return new Category(i, XfTable.decode(""));
    }
}
