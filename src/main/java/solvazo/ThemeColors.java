package solvazo;

import java.awt.Color;

/**
 * Colors of the dialogs: the accents come from the {@link Palette}, the backgrounds mark the chosen mode.
 */
public class ThemeColors {
    public static final Color colorOrange = Palette.orange;
    public static final Color colorAmber = Palette.amber;

    // background of the mode panel that is chosen
    public static final Color folderModeBackground = new Color(75, 75, 75);
    /**
     * Both modes use the same background; changing one leaves the other as it is.
     */
    public static final Color projectModeBackground = new Color(75, 75, 75);
}
