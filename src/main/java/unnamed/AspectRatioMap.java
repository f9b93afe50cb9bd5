/*
 * Builds a string-to-float table with nineteen fixed values, from 3.0 down to 1/3, in the
 * constructor, and keeps a ListOwner reference. Keys come from two lookup helpers. Because this is
 * a HashMap, a key returned twice keeps only the later value, and iteration order does not follow
 * insertion order.
 */
package unnamed;

import java.util.HashMap;

public class AspectRatioMap extends HashMap<String, Float> {
    public final ListOwner owner;

    public AspectRatioMap(final ListOwner listOwner) {
        super();
        owner = listOwner;
        this.put(ConstantStrings.get(""), 3.0f);
        this.put(KeyStringB.get((Object) ""), 2.5f);
        this.put(ConstantStrings.get(""), 2.39f);
        this.put(KeyStringB.get((Object) ""), 2.35f);
        this.put(ConstantStrings.get(""), 2.0f);
        this.put(KeyStringB.get((Object) ""), 1.85f);
        this.put(ConstantStrings.get(""), 1.77777778f);
        this.put(KeyStringB.get((Object) ""), 1.6f);
        this.put(ConstantStrings.get(""), 1.5f);
        this.put(KeyStringB.get((Object) ""), 1.33333333f);
        this.put(ConstantStrings.get(""), 1.0f);
        this.put(KeyStringB.get((Object) ""), 1.0f);
        // Fractions are written as float divisions, so they round to the nearest float; for
        // example, 2.0f / 3.0f is about 0.6667.
        this.put(ConstantStrings.get(""), 2.0f / 3.0f);
        this.put(KeyStringB.get((Object) ""), 20.0f / 32.0f);
        this.put(ConstantStrings.get(""), 18.0f / 32.0f);
        this.put(KeyStringB.get((Object) ""), 20.0f / 37.0f);
        this.put(ConstantStrings.get(""), 0.5f);
        this.put(KeyStringB.get((Object) ""), 0.4f);
        this.put(ConstantStrings.get(""), 1.0f / 3.0f);
    }
}
