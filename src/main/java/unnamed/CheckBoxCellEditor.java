/*
 * Table cell editor that edits with a centred JCheckBox styled to match the cell's renderer.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import solvazo.UiScale;

public class CheckBoxCellEditor extends DefaultCellEditor {
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.delegate.setValue(value);
        // Stops the checkbox itself from taking keyboard focus.
        this.editorComponent.setFocusable(false);
        if (this.editorComponent instanceof JCheckBox) {
            TableCellRenderer renderer = table.getCellRenderer(row, column);
            // Asks the renderer for its focused appearance (hasFocus true) so the editor can copy
            // the renderer's font, background and border.
            Component rendererComponent = renderer.getTableCellRendererComponent(table, value, isSelected, true, row, column);
            if (rendererComponent != null) {
                ((JCheckBox)this.editorComponent).setHorizontalAlignment(0);
                ((JCheckBox)this.editorComponent).setVerticalAlignment(0);
                Font font = rendererComponent.getFont();
                // Keeps the renderer's font face but sets its size from the UI scale's small size.
                Font scaledFont = font.deriveFont(UiScale.getInstance().getSmallSize());
                ((JCheckBox)this.editorComponent).setFont(scaledFont);
                this.editorComponent.setOpaque(true);
                this.editorComponent.setBackground(rendererComponent.getBackground());
                if (rendererComponent instanceof JComponent) {
                    this.editorComponent.setBorder(((JComponent)rendererComponent).getBorder());
                }
            } else {
                // Without a renderer component there is nothing to match, so the editor paints
                // transparently.
                this.editorComponent.setOpaque(false);
            }
        }

        return this.editorComponent;
    }

    public CheckBoxCellEditor() {
        super(new JCheckBox());
    }
}
