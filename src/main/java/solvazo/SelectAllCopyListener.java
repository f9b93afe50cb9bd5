/*
 * Copies the whole content of a text area to the clipboard when the action fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

class SelectAllCopyListener implements ActionListener
{

    final MainWindow owner;
    final JTextArea area;

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Selecting everything must come first, because copy transfers only the selected text.
        area.selectAll();
        area.copy();
    }

    SelectAllCopyListener(MainWindow aThis, JTextArea edit)
    {
        this.owner = aThis;
        this.area = edit;
    }
}
