/*
 * Renders table cells with a fixed dark gray background, a palette foreground and a font resized
 * to the UI's smaller size. It shows each cell's text as its tooltip and brightens both colors for
 * selected cells.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import solvazo.Palette;
import solvazo.UiScale;

/**
 * A table cell renderer for dark tables that shows the cell text as tooltip.
 */
public class CenteredTableCellRenderer extends DefaultTableCellRenderer {
    /**
     * Creates a new renderer with left alignment.
     */
    public CenteredTableCellRenderer() {
        setHorizontalAlignment(LEFT);
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass call sets the cell text and default colors first, and the colors and font
        // set below then replace them.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                row, column);
        
        this.setBackground(new Color(60, 60, 60));
        this.setForeground(Palette.sageGray);
        
        Font currentFont = this.getFont();
        
        this.setFont(currentFont.deriveFont(currentFont.getStyle(), UiScale.getInstance().getSmallerSize()));
        
        this.setOpaque(true);
        
        // A renderer is reused for every cell, so a null value clears the tooltip left by the
        // previous cell.
        if(value != null) {
            this.setToolTipText(value.toString());
        }
        else {
            this.setToolTipText(null);
        }
        
        this.setOpaque(true);

        // Brightening starts from the colors just set, so a selected cell shows a lighter gray
        // rather than the table's selection colors.
        if(isSelected) {
            setBackground(getBackground().brighter());
            setForeground(getForeground().brighter());
        }
        
        return this;
    }
}
