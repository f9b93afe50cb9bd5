/*
 * Shared interface colours, all set once in the static initializer. A six-entry palette is picked
 * by index and cycles, so any non-negative count maps to a colour. The named fields are not final,
 * so other code can reassign them. The palette array keeps the objects it held when the class
 * loaded.
 */
package solvazo;

import java.awt.Color;

import javax.swing.JLabel;

public class Palette {

    public static Color green;
    public static Color olive;
    public static Color teal;
    public static Color paleTeal;
    public static Color sageGray;
    public static Color red;
    public static Color orange;
    public static Color rose;
    public static Color skyBlue;
    public static Color yellow;
    public static Color tan;
    public static Color translucentBlue;
    public static Color steelBlue;
    public static Color amber;
    public static Color brightGreen;
    public static Color defaultForeground;
    public static Color lightPurple;
    public static Color white;
    public static Color paleYellow;
    public static Color peach;
    public static Color lightGray;
    public static Color dimRed;
    public static Color lightBlue;
    public static Color pink;
    public static Color coral;
    public static Color blue;
    public static Color mauve;
    public static Color translucentMagenta;
    public static Color magenta;
    public static Color darkPlaceholder;
    public static final Color[] palette;

    static {
        green = new Color(50, 200, 50);
        olive = new Color(100, 120, 100);
        teal = new Color(50, 200, 200);
        paleTeal = new Color(150, 200, 200);
        sageGray = new Color(150, 180, 150);
        red = new Color(200, 50, 50);
        orange = new Color(255, 169, 20);
        rose = new Color(220, 70, 140);
        skyBlue = new Color(20, 169, 255);
        yellow = new Color(255, 255, 100);
        tan = new Color(170, 135, 90);
        // The fourth argument is alpha: 48 of 255 leaves this blue about 19% opaque.
        translucentBlue = new Color(80, 110, 255, 48);
        steelBlue = new Color(90, 135, 170);
        amber = new Color(255, 180, 0);
        brightGreen = new Color(100, 255, 100);
        // Read from a new JLabel, so it matches the look and feel active when this class is first
        // loaded. It is not refreshed if the look and feel changes later.
        defaultForeground = (new JLabel()).getForeground();
        lightPurple = new Color(230, 150, 255);
        white = Color.WHITE;
        paleYellow = new Color(255, 255, 150);
        peach = new Color(255, 190, 90);
        lightGray = Color.LIGHT_GRAY;
        dimRed = new Color(160, 100, 100);
        lightBlue = new Color(150, 170, 255);
        pink = new Color(255, 130, 190);
        coral = new Color(255, 100, 100);
        blue = new Color(80, 110, 255);
        mauve = new Color(170, 90, 135);
        // Alpha 20 of 255 makes this magenta about 8% opaque.
        translucentMagenta = new Color(255, 100, 255, 20);
        magenta = new Color(255, 100, 255);
        darkPlaceholder = Color.DARK_GRAY;
        // The order here fixes which colour each index returns, from brightGreen at 0 to peach at
        // 5.
        palette = new Color[]{brightGreen, lightBlue, teal, amber, yellow, peach};
    }

    /**
     * Wraps with the remainder, so index 7 gives 7 % 6 = 1, lightBlue. The index must not be
     * negative, because a negative remainder indexes outside the array.
     */
    public static Color getPaletteColor(int index) {
        return palette[index % palette.length];
    }
}
