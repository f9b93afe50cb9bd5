/*
 * Renders each tree node as one row in two passes that share state through the label text.
 * getTreeCellRendererComponent sets the enabled state, scaled font, tooltip, an icon picked by
 * node kind and the text, appending frame count and stats values in detail view. paint draws the
 * row: icon and name in simple view; in detail view it splits getText() with TimeFormat.split and
 * draws the name, a right-aligned frame column over a faded background and up to eight indicator
 * slots via drawIndicator. Icons, the chooser and colorFor come from the owning ExportTreeUI;
 * textHeight and iconY are cached on first paint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeCellRenderer;

import solvazo.IconSet;
import solvazo.SolvaZoMain;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

// File tree cell renderer with folder icons and status indicators
public class FileTreeCellRenderer extends DefaultTreeCellRenderer {

    /**
     * Pixel height of the text's glyph bounds; -1 means not yet measured, and paint measures it
     * once and never updates it afterwards.
     */
    public int textHeight;
    public Color backgroundColor;
    public int indentWidth;
    /**
     * Vertical inset (getHeight() - textHeight) / 2, set on first paint; text baselines sit at
     * getHeight() - iconY and indicator squares are getHeight() - iconY wide, e.g. height 20 and
     * textHeight 10 give iconY 5, baseline 15 and 15-pixel squares.
     */
    public int iconY;
    /**
     * Tree background with each channel lowered by 5 and floored at 0, e.g. (250, 250, 250)
     * becomes (245, 245, 245) and (3, 3, 3) becomes (0, 0, 0); it fills the frame column of
     * unselected rows.
     */
    public Color dimBackground;
    public final ExportTreeUI owner;
    /**
     * Number of indicator slots; indentWidth is this times the scaled 16-pixel slot width, so
     * where scaleInt(16) is 16 the right-hand 128 pixels hold slots 0 to 7.
     */
    public static final int INDENT_STEP = 8;
    /**
     * Width of the fade strip drawn just left of the frame column.
     */
    public final int gradientWidth;
    public Color foregroundColor;
    public Color selectedBackground;
    /**
     * Background and selection colours with alpha 0, used as gradient start colours so the fade
     * runs from fully transparent to opaque.
     */
    public Color transparentBackground;
    public Color transparentSelected;
    public String label = "";

    /**
     * paint later splits the text set here into its fields, so the order of appended values
     * decides which value lands in which indicator slot and which ones feed colorFor.
     */
    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // Passes false for leaf, so the superclass picks its open or closed icon even for nodes
        // without children.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, false, row, hasFocus);
        if (value instanceof DisableableNode) {
            if (((DisableableNode) value).isDisabled())
                setEnabled(false);
            else
                setEnabled(true);
        }
        setFont(getFont().deriveFont(UiScale.getInstance().getBaseSize()));
        // The tooltip takes the superclass text, the node's string, before the path fallback or
        // appended values replace it.
        setToolTipText("" + getText());

        if (value instanceof ExportTreeNode) {
            // Detail view fixes the width to the main window's getFormatCode minus scaled 25
            // (scaled 400 without a main window), less an unscaled 16 per depth level and 12, e.g.
            // 400 at depth 2 gives 400 - 32 - 12 = 356.
            int maxWidth = SolvaZoMain.mainWindow != null ? SolvaZoMain.mainWindow.getFormatCode() - UiScale.getInstance().scaleInt(25) : UiScale.getInstance().scaleInt(400);
            if (owner.chooser.isDetailView()) {
                setPreferredSize(new Dimension(maxWidth - ((ExportTreeNode) value).getDepth() * 16 - 12, getPreferredSize().height));
                setMinimumSize(new Dimension(maxWidth - ((ExportTreeNode) value).getDepth() * 16 - 12, getPreferredSize().height));
            }

            ExportTreeNode node = (ExportTreeNode) value;
            // Custom icons apply except under a native look and feel on Windows, where the
            // superclass icon stays; checks run in order, so a text match wins over root, root
            // over drive, drive over a name match, and folderIcon is the fallback.
            if (!PlatformInfo.isWindows() || !UIManager.getLookAndFeel().isNativeLookAndFeel()) {
                if (getText().contains(TextDecoder.decode(""))) {
                    setIcon(owner.markedIcon);
                } else if (owner.chooser.getFileSystemView().isRoot(node.getFile())) {
                    setIcon(owner.rootIcon);
                } else if (owner.chooser.getFileSystemView().isDrive(node.getFile())) {
                    setIcon(owner.driveIcon);
                } else if (node.getFile().getName().contains(KeyDecoder.decode(""))) {
                    setIcon(owner.specialFolderIcon);
                } else {
                    setIcon(owner.folderIcon);
                }
            }

            // frames is the photo count in detail view and -1 otherwise; only a positive count
            // leads to values being appended below.
            int frames = 0;
            if (owner.chooser.isDetailView()) {
                frames = node.getPhotoCount();
            } else {
                frames = -1;
            }

            FileSystemView fileSystemView = FileSystemView.getFileSystemView();
            // A node whose string is blank after trimming is labelled with its full file path.
            String text = (node.toString().trim().isEmpty()) ? node.getFile().getPath() : node.toString();

            // With folder restriction on, a node whose path exactly equals one of
            // restrictedFolders (case-sensitive string match) shows its full path instead of its
            // name.
            if (LRTSettings.getInstance().restrictFoldersOn) {
                boolean found = false;
                for (String folder : LRTSettings.getInstance().restrictedFolders) {
                    if (node.getFile().getPath().equals(folder)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    text = node.getFile().getPath();
                }
            }

            setText(text);

            if (frames > 0 && !fileSystemView.isDrive(node.getFile())) {
                String str = TextDecoder.decode("");
                int fps = LRTSettings.getInstance().playbackFps;
                int seconds = frames / fps % 60;
                int minutes = frames / fps / 60;
                String minStr = "" + minutes;
                minStr = minStr.length() == 1 ? "" + minStr : minStr;
                String secStr = "" + seconds;
                secStr = secStr.length() == 1 ? "" + secStr : secStr;
                str = minStr + "" + secStr;
                String frameStr = "" + frames;

                if (owner.chooser.isDetailView()) {
                    // && binds tighter than ||, so the full stats list is used when scale is
                    // non-zero, or when settings state is non-zero and zoom is 1; otherwise only
                    // frame count and sharpness are appended.
                    if (node.getSettingsState() != 0 && node.getStats().getZoom() == 1 || node.getStats().getScale() != 0) {
                        // Values follow the name in the order frame count, hue, contrast,
                        // exposure, brightness, saturation, grain, scale, sharpness; paint reads
                        // field 1 for the frame column, fields 7 and 9 for colour, and fields 2 to
                        // 9 for indicators.
                        String displayText = text + ""
                                + frameStr + ""
                                + node.getStats().getHue() + ""
                                + node.getStats().getContrast() + ""
                                + node.getStats().getExposure() + ""
                                + node.getStats().getBrightness() + ""
                                + node.getStats().getSaturation() + ""
                                + node.getStats().getGrain() + ""
                                + node.getStats().getScale() + ""
                                + node.getStats().getSharpness();
                        setText(displayText);
                    } else {
                        setText(text + "" + frameStr + "" + node.getStats().getSharpness());
                    }
                }
            } else if (frames == -1 && !fileSystemView.isDrive(node.getFile())) {
            }

            // Colour depends on frame count, text and enabled state; paint later draws the text
            // again with its own colorFor call.
            setForeground(owner.colorFor(frames, text, isEnabled(), 0, 0));
            invalidate();
            repaint();
        }
        return this;
    }

    /**
     * Requires owner.tree to be set, since its colours are copied once here; later changes to the
     * tree's background or foreground are not picked up.
     */
    FileTreeCellRenderer(ExportTreeUI treeUI) {
        super();
        this.owner = treeUI;
        textHeight = -1;
        iconY = -1;
        gradientWidth = UiScale.getInstance().scaleInt(10);
        backgroundColor = owner.tree.getBackground();
        dimBackground = new Color(Math.max(0, backgroundColor.getRed() - 5), Math.max(0, backgroundColor.getGreen() - 5), Math.max(0, backgroundColor.getBlue() - 5));
        // The UIManager lookup must yield a colour, because its components are read two lines
        // down.
        selectedBackground = UIManager.getColor(KeyDecoder.decode(""));
        transparentBackground = new Color(backgroundColor.getRed(), backgroundColor.getGreen(), backgroundColor.getBlue(), 0);
        transparentSelected = new Color(selectedBackground.getRed(), selectedBackground.getGreen(), selectedBackground.getBlue(), 0);
        foregroundColor = owner.tree.getForeground();
        indentWidth = INDENT_STEP * UiScale.getInstance().scaleInt(16);
    }

    /**
     * Draws one indicator slot: a coloured square and an icon chosen by level and by levelStr
     * parsed as an integer; text that is not a number stays -1, so it gets the dark grey square
     * and no icon.
     */
    public void drawIndicator(Graphics2D g, int level, String levelStr) {
        // Slot x counts from the left edge of the indicator area, e.g. width 300, indentWidth 128
        // and scaleInt(16) = 16 put level 3 at 300 - 128 + 48 = 220.
        int x = getWidth() - indentWidth + (level * UiScale.getInstance().scaleInt(16));
        int size = getHeight() - iconY;
        int value = -1;
        try {
            value = Integer.parseInt(levelStr);
        } catch (NumberFormatException e) { /* ignore */ }

        // Square colour: a green tone for values of 1 or more, mid grey for 0, dark grey for
        // negatives and unparsable text.
        if (value >= 1) {
            g.setColor(new Color(80, 100, 40));
        } else if (value == 0) {
            g.setColor(new Color(75, 75, 75));
        } else {
            g.setColor(Color.DARK_GRAY);
        }

        // Slot 0 gets no square, only its icon.
        if (level != 0) {
            g.fillRect(x, iconY / 2, size, size);
        }

        if (levelStr.equals(KeyDecoder.decode(""))) {
            g.setColor(foregroundColor.darker());
        } else {
            g.setColor(foregroundColor);
        }

        // Reads SolvaZoMain.mainWindow without a null check, so the main window must exist when
        // rows are painted.
        IconSet icons = SolvaZoMain.mainWindow.iconSet;

        switch (level) {
            // Level 0 shows a digit icon for 1 to 9, numberIconOther for any other value except -1
            // (including 0 and 10 or more), and nothing for -1.
            case DisplayModes.LEVEL_NONE:
                switch (value) {
                    case 1:
                        g.drawImage(icons.numberIcon1.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case 2:
                        g.drawImage(icons.numberIcon2.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case 3:
                        g.drawImage(icons.numberIcon3.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case 4:
                        g.drawImage(icons.numberIcon4.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case 5:
                        g.drawImage(icons.numberIcon5.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case 6:
                        g.drawImage(icons.numberIcon6.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case 7:
                        g.drawImage(icons.numberIcon7.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case 8:
                        g.drawImage(icons.numberIcon8.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case 9:
                        g.drawImage(icons.numberIcon9.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(icons.numberIconOther.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                }
                break;
            // Levels 1 to 7 share one scheme: the off icon for 0, nothing for -1, and the on icon
            // for every other value, negatives included.
            case DisplayModes.LEVEL_LOW:
                switch (value) {
                    case 0:
                        g.drawImage(owner.step1OffIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.step1OnIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                }
                break;
            case DisplayModes.LEVEL_MEDIUM:
                switch (value) {
                    case 0:
                        g.drawImage(owner.step2OffIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.step2OnIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                }
                break;
            case DisplayModes.LEVEL_HIGH:
                switch (value) {
                    case 0:
                        g.drawImage(owner.step3OffIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.step3OnIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                }
                break;
            case DisplayModes.LEVEL_MAX:
                switch (value) {
                    case 0:
                        g.drawImage(owner.step4OffIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.step4OnIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                }
                break;
            case 5:
                switch (value) {
                    case 0:
                        g.drawImage(owner.step5OffIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.step5OnIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        // Above 1, level 5 also prints the value: four dark copies offset one
                        // pixel diagonally form an outline, then the light copy is drawn on top,
                        // right-aligned one pixel inside the square at baseline size.
                        if (value > 1) {
                            Font oldFont = g.getFont();
                            g.setFont(g.getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
                            g.setFont(g.getFont().deriveFont(Font.BOLD));
                            int strWidth = g.getFontMetrics().stringWidth("" + value);

                            g.setColor(new Color(40, 40, 40));
                            g.drawString("" + value, x + size - strWidth - 1 + 1, size + 1);
                            g.drawString("" + value, x + size - strWidth - 1 - 1, size - 1);
                            g.drawString("" + value, x + size - strWidth - 1 + 1, size - 1);
                            g.drawString("" + value, x + size - strWidth - 1 - 1, size + 1);

                            g.setColor(new Color(172, 165, 125));
                            g.drawString("" + value, x + size - strWidth - 1, size);
                            g.setFont(oldFont);
                        }
                        break;
                }
                break;
            case 6:
                switch (value) {
                    case 0:
                        g.drawImage(owner.step6OffIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.step6OnIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                }
                break;
            case 7:
                switch (value) {
                    case 0:
                        g.drawImage(owner.step7OffIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                    case -1:
                        break;
                    default:
                        g.drawImage(owner.step7OnIcon.getImage(), x + UiScale.getInstance().scale(1, 0.3f), UiScale.getInstance().scale(3, 0.5f), this);
                        break;
                }
                break;
        }
    }

    /**
     * super.paint draws the standard label first; the branches below fill the cell and draw over
     * it.
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2d = (Graphics2D) g;

        if (getIcon() == null) {
            return;
        }
        // Both measurements happen once per renderer, on the first painted row with an icon, and
        // are reused for every row after.
        if (textHeight == -1) {
            textHeight = (int) getFont().createGlyphVector(g2d.getFontMetrics().getFontRenderContext(), "").getVisualBounds().getHeight();
        }
        if (iconY == -1) {
            iconY = (getHeight() - textHeight) / 2;
        }

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Simple view: background, icon 3 scaled pixels down, then text 2 scaled pixels right of
        // the icon, coloured with frame argument 1.
        if (!owner.chooser.isDetailView()) {
            if (selected) {
                g2d.setColor(selectedBackground);
            } else {
                g2d.setColor(backgroundColor);
            }

            int iconWidth = getIcon().getIconWidth();

            g2d.fillRect(0, 0, getWidth(), getHeight());
            g2d.drawImage(ImageUtils.toImage(getIcon()), 0, UiScale.getInstance().scaleInt(3), null);
            g2d.setColor(owner.colorFor(1, getText(), isEnabled(), 0, 0));
            g2d.drawString(getText(), iconWidth + UiScale.getInstance().scaleInt(2), getHeight() - iconY);
        } else {
            // Detail view rebuilds the row from the text fields; if the split yields none, nothing
            // custom is drawn.
            String[] parts = TimeFormat.split(getText(), "");

            if (parts.length > 0) {
                if (selected) {
                    g2d.setColor(selectedBackground);
                } else {
                    g2d.setColor(backgroundColor);
                }

                int iconWidth = getIcon().getIconWidth();

                g2d.fillRect(0, 0, getWidth(), getHeight());
                g2d.drawImage(ImageUtils.toImage(getIcon()), 0, UiScale.getInstance().scaleInt(3), null);

                // Fields 1, 7 and 9 are parsed for colorFor, each falling back to 0 when absent or
                // not a number, e.g. a three-field text gives 0 for both 7 and 9.
                int parseLevel1 = 0;
                try {
                    if (parts.length > 1) {
                        parseLevel1 = Integer.parseInt(parts[1]);
                    }
                } catch (NumberFormatException e) { /* ignore */ }

                int parseLevel7 = 0;
                if (parts.length > 7) {
                    try {
                        parseLevel7 = Integer.parseInt(parts[7]);
                    } catch (NumberFormatException e) { /* ignore */ }
                }

                int parseLevel9 = 0;
                if (parts.length > 9) {
                    try {
                        parseLevel9 = Integer.parseInt(parts[9]);
                    } catch (NumberFormatException e) { /* ignore */ }
                }

                g2d.setColor(owner.colorFor(parseLevel1, parts[0], isEnabled(), parseLevel7, parseLevel9));
                g2d.drawString(parts[0], iconWidth + UiScale.getInstance().scaleInt(2), getHeight() - iconY);
            }

            // Frame column: a solid block covering the indicator area plus a suffix-wide margin,
            // with a fade strip of gradientWidth to its left.
            if (parts.length > 1) {
                g2d.setFont(g2d.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
                int strWidth = g.getFontMetrics().stringWidth(parts[1]);
                int suffixWidth = g.getFontMetrics().stringWidth(TextDecoder.decode(""));

                if (selected) {
                    g2d.setColor(selectedBackground);
                } else {
                    g2d.setColor(dimBackground);
                }

                g2d.fillRect(getWidth() - indentWidth - suffixWidth, 0, indentWidth + suffixWidth, getHeight());

                Paint oldPaint = g2d.getPaint();
                // The gradient reaches full colour halfway across the strip and, under the default
                // no-cycle mode, stays solid beyond it, e.g. width 300, indentWidth 128,
                // suffixWidth 12 and gradientWidth 10 give a strip from 150 to 160 fading until
                // 155.
                LinearGradientPaint gradient = new LinearGradientPaint(
                        getWidth() - indentWidth - suffixWidth - gradientWidth, 0.0f,
                        getWidth() - indentWidth - suffixWidth - gradientWidth / 2, 0.0f,
                        new float[]{0.0f, 1.0f},
                        new Color[]{
                                selected ? transparentSelected : transparentBackground,
                                selected ? selectedBackground : backgroundColor
                        });
                g2d.setPaint(gradient);
                g2d.fill(new Rectangle2D.Double(getWidth() - indentWidth - suffixWidth - gradientWidth, 0.0, gradientWidth, getHeight()));
                g2d.setPaint(oldPaint);

                if (selected) {
                    g2d.setColor(new Color(100, 100, 100));
                    g2d.drawLine(0, 0, getWidth(), 0);
                    g2d.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
                }

                g2d.setColor(foregroundColor);
                // The frame count is right-aligned to end 5 scaled pixels left of the indicator
                // area, its baseline 1 scaled pixel above the name's.
                g2d.drawString(parts[1], getWidth() - indentWidth - strWidth - UiScale.getInstance().scaleInt(5), getHeight() - iconY - UiScale.getInstance().scaleInt(1));
            }

            // Field 9 goes to slot 0 and fields 2 to 8 to slots 1 to 7; each slot is drawn only
            // when its field exists, so a three-field text fills just slot 1.
            if (parts.length > 9) {
                drawIndicator(g2d, 0, parts[9]);
            }
            if (parts.length > 2) {
                drawIndicator(g2d, 1, parts[2]);
            }
            if (parts.length > 3) {
                drawIndicator(g2d, 2, parts[3]);
            }
            if (parts.length > 4) {
                drawIndicator(g2d, 3, parts[4]);
            }
            if (parts.length > 5) {
                drawIndicator(g2d, 4, parts[5]);
            }
            if (parts.length > 6) {
                drawIndicator(g2d, 5, parts[6]);
            }
            if (parts.length > 7) {
                drawIndicator(g2d, 6, parts[7]);
            }
            if (parts.length > 8) {
                drawIndicator(g2d, 7, parts[8]);
            }
        }
    }
}
