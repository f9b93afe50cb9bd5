/*
 * A Swing label UI that lays out and paints label text split at newline characters, one line per
 * row. layoutCL splits the text with splitLines and passes the lines to layoutCompoundLabel, which
 * resolves LEADING and TRAILING against component orientation before layoutCompoundLabelCore sizes
 * and places the text and icon rectangles. The paint methods then draw the first line with the
 * mnemonic underline and each later line one font height lower. splitLines keeps its last input
 * and result, so repeated calls with the same text skip the split.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicLabelUI;

public class MultiLineLabelUI extends BasicLabelUI {
    static {
        // labelUI is not declared here, so this writes the static field inherited from
        // BasicLabelUI, once, when this class is initialized.
        labelUI = new MultiLineLabelUI();
    }

    /**
     * Returns one entry per line, counting newlines plus one, so consecutive or trailing newlines
     * give empty strings: "a\n\nb\n" gives ["a", "", "b", ""]. The array returned is the cached
     * one, handed again to later callers with equal text, so callers must not modify it. A null
     * text throws at the equals call.
     */
    public String[] splitLines(String text) {
        if (text.equals(cachedText)) {
            return cachedLines;
        }
        cachedText = text;

        int lines = 1;
        int len = text.length();

        for (int i = 0; i < len; i++) {
            if (text.charAt(i) == '\n') {
                lines++;
            }
        }

        // Prefilled with empty strings because a newline token only advances the index, leaving
        // the slots of empty lines untouched.
        cachedLines = new String[lines];
        Arrays.fill(cachedLines, "");

        // Returning the delimiters makes each newline its own token, which is what lets the index
        // follow the line number.
        StringTokenizer token = new StringTokenizer(text, "\n", true);
        int i = 0;

        while (token.hasMoreTokens()) {
            String line = token.nextToken();
            if (line.equals("\n")) {
                i++;
            } else {
                cachedLines[i] = line;
            }
        }

        return cachedLines;
    }

    /**
     * Last input and output of splitLines; both are replaced on each cache miss.
     */
    public String cachedText;
    public String[] cachedLines;

    /**
     * An empty clip string from the core means nothing was clipped, so the full original text is
     * returned for painting; otherwise the single line cut short with "..." is returned.
     */
    @Override
    public String layoutCL(JLabel label, FontMetrics fontMetrics, String text,
                           Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR) {
        String l = layoutCompoundLabel(label, fontMetrics,
                splitLines(text), icon, label.getVerticalAlignment(),
                label.getHorizontalAlignment(),
                label.getVerticalTextPosition(),
                label.getHorizontalTextPosition(), viewR, iconR, textR,
                label.getIconTextGap());

        if (l.equals("")) {
            l = text;
        }

        return l;
    }

    /**
     * Paints in the label's foreground color; BasicGraphicsUtils underlines the first occurrence
     * of the mnemonic character.
     */
    @Override
    public void paintEnabledText(JLabel l, Graphics g, String s, int textX,
                                 int textY) {
        int accChar = l.getDisplayedMnemonic();
        g.setColor(l.getForeground());
        drawMultiLineString(g, s, accChar, textX, textY);
    }

    /**
     * Disabled text is drawn in the label's background color rather than a separate disabled
     * color.
     */
    @Override
    public void paintDisabledText(JLabel l, Graphics g, String s, int textX,
                                  int textY) {
        int accChar = l.getDisplayedMnemonic();
        g.setColor(l.getBackground());
        drawMultiLineString(g, s, accChar, textX, textY);
    }

    /**
     * Text without a newline is drawn as one string; otherwise line i is drawn at y plus i times
     * the font height, so with a 16-pixel height the third line sits at y + 32. The mnemonic is
     * underlined in the first line only, since later lines use plain drawString.
     */
    public void drawMultiLineString(Graphics g, String string,
                                    int underlinedIndex, int x, int y) {
        if (string.indexOf('\n') == -1) {
            BasicGraphicsUtils.drawString(g, string, underlinedIndex, x, y);
        } else {
            String[] lines = splitLines(string);
            FontMetrics fm = g.getFontMetrics();
            int lineHeight = fm.getHeight();
            BasicGraphicsUtils.drawString(g, lines[0], underlinedIndex, x, y);

            for (int i = 1; i < lines.length; i++) {
                g.drawString(lines[i], x, y + (lineHeight * i));
            }
        }
    }

    /**
     * Aliases of SwingConstants values so the layout code below can compare against them
     * unqualified.
     */
    public static final int TOP = SwingConstants.TOP;
    public static final int LEFT = SwingConstants.LEFT;
    public static final int RIGHT = SwingConstants.RIGHT;
    public static final int CENTER = SwingConstants.CENTER;
    public static final int TRAILING = SwingConstants.TRAILING;
    public static final int LEADING = SwingConstants.LEADING;

    /**
     * For a right-to-left component LEADING becomes RIGHT and TRAILING becomes LEFT, the reverse
     * for left-to-right; a null component counts as left-to-right. Other values pass through
     * unchanged, and the clip string of layoutCompoundLabelCore is returned.
     */
    public static String layoutCompoundLabel(JComponent c, FontMetrics fm,
                                             String[] text, Icon icon, int verticalAlignment,
                                             int horizontalAlignment, int verticalTextPosition,
                                             int horizontalTextPosition, Rectangle viewR, Rectangle iconR,
                                             Rectangle textR, int iconTextGap) {
        boolean orientationIsLeftToRight = true;
        int hAlign = horizontalAlignment;
        int hTextPos = horizontalTextPosition;

        if ((c != null) && (!c.getComponentOrientation().isLeftToRight())) {
            orientationIsLeftToRight = false;
        }

        switch (horizontalAlignment) {
            case LEADING:
                hAlign = (orientationIsLeftToRight) ? LEFT : RIGHT;

                break;

            case TRAILING:
                hAlign = (orientationIsLeftToRight) ? RIGHT : LEFT;

                break;
        }

        switch (horizontalTextPosition) {
            case LEADING:
                hTextPos = (orientationIsLeftToRight) ? LEFT : RIGHT;

                break;

            case TRAILING:
                hTextPos = (orientationIsLeftToRight) ? RIGHT : LEFT;

                break;
        }

        return layoutCompoundLabelCore(fm, text, icon, verticalAlignment,
                hAlign, verticalTextPosition, hTextPos, viewR, iconR, textR,
                iconTextGap);
    }

    /**
     * Width is that of the widest line and height is the font height times the line count, so
     * three lines at height 15 give 45.
     */
    public static Dimension computeLinesSize(FontMetrics fm, String[] lines) {
        // widest line and total height of all lines
        int len = 0;
        int num = lines.length;

        for (int i = 0; i < num; i++) {
            len = Math.max(len,
                    SwingUtilities.computeStringWidth(fm, lines[i]));
        }

        return new Dimension(len, fm.getHeight() * lines.length);
    }

    /**
     * Sizes iconR and textR, places textR relative to the icon by the text positions, then shifts
     * both so their bounding box is aligned inside viewR. The incoming iconR.x and iconR.y are
     * kept as the icon's origin and only translated.
     */
    public static String layoutCompoundLabelCore(FontMetrics fm,
                                                 String[] text, Icon icon, int verticalAlignment,
                                                 int horizontalAlignment, int verticalTextPosition,
                                                 int horizontalTextPosition, Rectangle viewR, Rectangle iconR,
                                                 Rectangle textR, int iconTextGap) {
        if (icon != null) {
            iconR.width = icon.getIconWidth();
            iconR.height = icon.getIconHeight();
        } else {
            iconR.height = 0;
            iconR.width = 0;
        }

        // Null, zero-length, or a single null or empty line counts as no text; an array of several
        // empty lines does not.
        boolean textIsEmpty = (text == null) || (text.length == 0) ||
                ((text.length == 1) &&
                        ((text[0] == null) || text[0].equals("")));
        String clipString = "";

        if (textIsEmpty) {
            textR.width = textR.height = 0;
        } else {
            Dimension size = computeLinesSize(fm, text);
            textR.width = size.width;
            textR.height = size.height;
        }

        // lay out the label's text and icon horizontally, where
        // gap is the distance between them (iconTextGap)
        int gap = (textIsEmpty || (icon == null)) ? 0 : iconTextGap;

        // If a single-line label text is too wide to fit within the available
        // space "..." and as many characters as will fit will be
        // displayed instead.
        if (!textIsEmpty) {
            // Centered text overlays the icon horizontally and may use the whole view width;
            // otherwise the icon width and gap are taken off.
            int availableTextWidth;

            if (horizontalTextPosition == CENTER) {
                availableTextWidth = viewR.width;
            } else {
                availableTextWidth = viewR.width -
                        (iconR.width + gap);
            }

            if (textR.width > availableTextWidth) {
                // Only single-line text is clipped; wider multi-line text keeps its full width.
                if (text.length == 1) {
                    String clipString2 = "...";
                    int totalWidth = SwingUtilities.computeStringWidth(fm,
                            clipString2);

                    int nChars;

                    // Adds character widths to the width of "..." until the sum passes the
                    // available width, leaving out the character that overflows. With "..." 9
                    // wide, 5-pixel characters and 30 available, four characters reach 29 and the
                    // fifth makes 34, so nChars is 4.
                    for (nChars = 0; nChars < text[0].length();
                         nChars++) {
                        totalWidth += fm.charWidth(text[0].charAt(
                                nChars));

                        if (totalWidth > availableTextWidth) {
                            break;
                        }
                    }

                    clipString = text[0].substring(0, nChars) + clipString2;
                    textR.width = SwingUtilities.computeStringWidth(fm,
                            clipString);
                }
            }
        }

        // Text y is relative to an icon at y 0: TOP puts the text above the icon by its height
        // plus the gap when horizontally centered, else aligns tops; any value other than TOP or
        // CENTER puts it below, or aligns bottoms; CENTER centers the two.
        if (verticalTextPosition == TOP) {
            if (horizontalTextPosition != CENTER) {
                textR.y = 0;
            } else {
                textR.y = -(textR.height + gap);
            }
        } else if (verticalTextPosition == CENTER) {
            textR.y = (iconR.height / 2) - (textR.height / 2);
        } else {
            if (horizontalTextPosition != CENTER) {
                textR.y = iconR.height - textR.height;
            } else {
                textR.y = iconR.height + gap;
            }
        }

        // LEFT ends the text a gap before the icon, CENTER centers it over the icon, and any other
        // value such as RIGHT starts it a gap after the icon.
        if (horizontalTextPosition == LEFT) {
            textR.x = -(textR.width + gap);
        } else if (horizontalTextPosition == CENTER) {
            textR.x = (iconR.width / 2) - (textR.width / 2);
        } else {
            textR.x = iconR.width + gap;
        }

        // labelR is the rectangle that contains iconR and textR
        // within viewR.
        int labelR_x = Math.min(iconR.x, textR.x);
        // The union of icon and text; an icon spanning 0 to 16 and text spanning 20 to 80 give x 0
        // and width 80.
        int labelR_width = Math.max(iconR.x + iconR.width,
                textR.x + textR.width) - labelR_x;
        int labelR_y = Math.min(iconR.y, textR.y);
        int labelR_height = Math.max(iconR.y + iconR.height,
                textR.y + textR.height) - labelR_y;

        // Align the label rectangle, labelR, within viewR according to
        // the vertical and horizontal alignment.
        int dy;
        int dx;

        // dy and dx move the union into viewR; centered, a view at x 0 of width 200 and a union at
        // x 0 of width 80 give dx = 100 - 40 = 60.
        if (verticalAlignment == TOP) {
            dy = viewR.y - labelR_y;
        } else if (verticalAlignment == CENTER) {
            dy = (viewR.y + (viewR.height / 2)) -
                    (labelR_y + (labelR_height / 2));
        } else {
            dy = (viewR.y + viewR.height) -
                    (labelR_y + labelR_height);
        }

        if (horizontalAlignment == LEFT) {
            dx = viewR.x - labelR_x;
        } else if (horizontalAlignment == RIGHT) {
            dx = (viewR.x + viewR.width) -
                    (labelR_x + labelR_width);
        } else {
            dx = (viewR.x + (viewR.width / 2)) -
                    (labelR_x + (labelR_width / 2));
        }

        // Translate textR and iconR by dx,dy.
        textR.x += dx;
        textR.y += dy;

        iconR.x += dx;
        iconR.y += dy;

        // Empty unless the single line was clipped above.
        return clipString;
    }
}
