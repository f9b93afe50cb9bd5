/*
 * Renders a table cell as a panel with a coloured text label and a check box that uses icons. The
 * label colour depends on which model column the cell is in, and the background is lighter on the
 * column the main window has selected. The same instance is returned for every cell, so each call
 * must set every visual property it depends on. The check and toggle helpers change only the check
 * box state, and toggle honours the selectable flag.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.Palette;
import solvazo.PhotoTableModel;
import solvazo.UiScale;
import solvazo.photo.PhotoAdjustments;

public class CheckBoxCellRenderer extends JPanel implements TableCellRenderer {
    /**
     * Shows the shared checkIcon and selectedIcon instead of the look-and-feel box.
     */
    public JCheckBox checkBox;
    public JMenuItem menuItem;
    public static final ImageIcon checkIcon;
    public static final ImageIcon selectedIcon;
    public JPopupMenu popupMenu;
    /**
     * Fixed at construction. When false, the check box is hidden and disabled and toggle has no
     * effect.
     */
    public boolean selectable;
    public JLabel label;

    /**
     * Maps the view column through the main window's table, not the table argument, so colours and
     * tooltips follow the model column even after columns are reordered.
     */
    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected, final boolean hasFocus, final int row, int column) {
        column = SolvaZoMain.mainWindow.getTable().convertColumnIndexToModel(column);
        // Only dynamic columns get a tooltip, taken from PhotoAdjustments by their position after
        // the offset. Fixed columns keep whatever tooltip an earlier call set.
        if (column >= PhotoTableModel.dynamicColumnOffset) {
            this.checkBox.setToolTipText(PhotoAdjustments.getColumnTooltip(column - PhotoTableModel.dynamicColumnOffset));
        }
        // Fixed columns 0 to 16 get set colours. Columns 0, 1 and 4 leave the foreground
        // unchanged, so they show the colour from the last cell rendered. Any column outside 0 to
        // 16 takes its colour from PhotoAdjustments, using its index minus dynamicColumnOffset.
        switch (column) {
            case 13:
            case 14: {
                this.label.setForeground(Palette.defaultForeground);
                break;
            }
            case 16: {
                this.label.setForeground(Color.LIGHT_GRAY);
                break;
            }
            case 3: {
                this.label.setForeground(Palette.lightPurple);
                break;
            }
            case 12: {
                this.label.setForeground(Palette.sageGray);
                break;
            }
            case 15: {
                this.label.setForeground(Palette.paleTeal);
                break;
            }
            case 2: {
                this.label.setForeground(Palette.lightBlue);
                break;
            }
            case 0: {
                break;
            }
            case 11: {
                this.label.setForeground(Palette.lightPurple);
                break;
            }
            case 8: {
                this.label.setForeground(Palette.paleYellow);
                break;
            }
            case 4:
            case 1: {
                break;
            }
            case 10: {
                this.label.setForeground(Palette.coral);
                break;
            }
            case 6: {
                this.label.setForeground(Palette.skyBlue);
                break;
            }
            case 9: {
                this.label.setForeground(Palette.peach);
                break;
            }
            case 7: {
                this.label.setForeground(Palette.rose);
                break;
            }
            case 5: {
                this.label.setForeground(Palette.defaultForeground);
                break;
            }
            default: {
                this.label.setForeground(PhotoAdjustments.getColumnColor(column - PhotoTableModel.dynamicColumnOffset));
                break;
            }
        }
        // value must be non-null, because toString is called on it directly.
        this.label.setText(value.toString());
        // Highlights the column that is the selected dynamic column. For example, selected column
        // 2 with offset 17 highlights model column 19 with grey 65, and every other cell is
        // transparent over grey 55.
        if (SolvaZoMain.mainWindow != null && column == SolvaZoMain.mainWindow.getSelectedColumn() + PhotoTableModel.dynamicColumnOffset) {
            this.setOpaque(true);
            this.setBackground(new Color(65, 65, 65));
        }
        else {
            this.setOpaque(false);
            this.setBackground(new Color(55, 55, 55));
        }
        return this;
    }

    static {
        // Both icons are loaded once, when the class loads, scaled to 12 through UiScale from
        // resources whose names are decoded at run time.
        checkIcon = new ImageIcon(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(RendererTextDecoder.decode("")), 12));
        selectedIcon = new ImageIcon(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(RendererLabelDecoder.decode("")), 12));
    }

    public boolean isChecked() {
        return this.checkBox.isSelected();
    }

    public String getText() {
        return this.label.getText();
    }

    public void setChecked(final boolean selected) {
        this.checkBox.setSelected(selected);
    }

    public void addItemListener(final ItemListener itemListener) {
        this.checkBox.addItemListener(itemListener);
    }

    /**
     * The popup menu and menu item are built here but are not added to the panel.
     */
    public CheckBoxCellRenderer(final boolean selectable) {
        this.popupMenu = new JPopupMenu(RendererTextDecoder.decode(""));
        this.menuItem = new JMenuItem(RendererLabelDecoder.decode(""));
        this.label = new JLabel();
        this.checkBox = new JCheckBox();
        this.checkBox.setIcon(CheckBoxCellRenderer.checkIcon);
        this.checkBox.setSelectedIcon(CheckBoxCellRenderer.selectedIcon);
        this.selectable = selectable;
        this.checkBox.setVisible(selectable);
        if (!selectable) {
            this.checkBox.setEnabled(false);
            this.checkBox.setSelected(false);
        }
        final Font font = this.getFont();
        this.checkBox.setFont(font.deriveFont(UiScale.getInstance().getSmallSize()));
        // The constant 0 is SwingConstants.CENTER and 1 is SwingConstants.TOP, so the text and box
        // are centred horizontally and sit at the top.
        this.checkBox.setHorizontalAlignment(0);
        this.checkBox.setVerticalAlignment(1);
        this.checkBox.setHorizontalTextPosition(0);
        this.checkBox.setVerticalTextPosition(1);
        this.checkBox.setSelected(true);
        this.label.setFont(font.deriveFont(UiScale.getInstance().getSmallSize()));
        this.label.setHorizontalAlignment(0);
        this.label.setVerticalAlignment(1);
        this.label.setHorizontalTextPosition(0);
        this.label.setVerticalTextPosition(1);
        this.label.setOpaque(false);
        this.setOpaque(true);
        this.setBackground(new Color(55, 55, 55));
        // Adds a scaled top padding of 2 so the label text drops a little below the check box
        // edge.
        this.label.setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), 0, 0, 0));
        // The label and check box are placed with BorderLayout constraints that are decoded
        // strings.
        this.setLayout(new BorderLayout());
        this.add(this.label, RendererTextDecoder.decode(""));
        this.add(this.checkBox, RendererLabelDecoder.decode(""));
    }

    public void uncheck() {
        this.setChecked(false);
    }

    /**
     * Reports the check box state, not table row selection.
     */
    public boolean isSelected() {
        return this.isChecked();
    }

    /**
     * check and uncheck ignore selectable, but toggle changes nothing on a non-selectable
     * renderer.
     */
    public void toggle() {
        if (this.selectable) {
            this.setChecked(!this.isChecked());
        }
    }

    public void check() {
        this.setChecked(true);
    }
}
