/*
 * Keeps a text field in step with a check box. Checking the box puts a timestamp from a photo's
 * capture date in front of the current text, and unchecking it strips that date prefix off again.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileUtils;

class CheckBoxTextListener implements ItemListener
{

    final int[] rowIndices;
    final MainWindow owner2;
    final JTextField owner;

    CheckBoxTextListener(MainWindow owner2, JTextField owner, int[] rowIndices)
    {
        this.owner2 = owner2;
        this.owner = owner;
        this.rowIndices = rowIndices;
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // Only rowIndices[0] chooses the photo whose date is used, so the array needs at least one
        // index into owner2's photo list.
        JCheckBox cb = (JCheckBox) e.getSource();
        if (cb.isSelected())
        {
            owner.setText(FileUtils.makeTimestampName(owner2.photoList.get(rowIndices[0]).getDateTaken(),
                    owner.getText()));
        }
        else
        {
            owner.setText(FileUtils.stripDatePrefix(owner.getText()));
        }
    }
}
