/*
 * Shows each entry of a font list in its own typeface. The item is treated as a font family name
 * and drawn in plain style at the size UiScale gives from getThreeQuarterSize.
 */
package solvazo;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

class FontListCellRenderer extends DefaultListCellRenderer
{

    final MainWindow owner;

    @Override
    public Component getListCellRendererComponent(JList list, Object obj, int i,
            boolean isSelected, boolean cellHasFocus)
    {
        JLabel lbl = (JLabel) super.getListCellRendererComponent(list, obj, i, isSelected, cellHasFocus);
        // Because of the cast, every list item must be a String. The default renderer still
        // supplies the colors and the selection state.
        lbl.setFont(new Font((String) obj, Font.PLAIN, (int) UiScale.getInstance().getThreeQuarterSize()));
        return lbl;
    }

    FontListCellRenderer(MainWindow aThis)
    {
        this.owner = aThis;
    }
}
