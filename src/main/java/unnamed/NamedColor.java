/*
 * Pairs a name with an optional colour; when the flag is false the colour is dropped and stored as
 * null.
 */
package unnamed;

import java.awt.Color;

public class NamedColor {
    public final String name;
    public final boolean hasColor;
    public final Color color;

    public NamedColor(boolean bl, String string, Color color) {
        this.hasColor = bl;
        this.name = string;
        this.color = bl ? color : null;
    }
}
