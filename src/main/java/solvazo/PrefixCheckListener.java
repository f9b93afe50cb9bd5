/*
 * Adds or removes a fixed prefix on a text field's contents as a checkbox is toggled.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileUtils;

class PrefixCheckListener implements ItemListener {
    final JTextField field;
    final String prefix;
    final MainWindow frame;

    PrefixCheckListener(MainWindow main, JTextField field, String prefix) {
        frame = main;
        this.field = field;
        this.prefix = prefix;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        // The event source must be a JCheckBox; any other item source fails the cast.
        JCheckBox jBox = (JCheckBox)evt.getSource();
        if (jBox.isSelected()) {
            // Both branches first pass the text through stripDatePrefix; only the selected branch
            // then puts the configured prefix in front.
            field.setText(prefix + FileUtils.stripDatePrefix(field.getText()));
        } else {
            field.setText(FileUtils.stripDatePrefix(field.getText()));
        }
    }

}
