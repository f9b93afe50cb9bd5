package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Action listener that hides its dialog.
 */
class CloseDialogListener implements ActionListener {

    /** The parent window to this action listener. */
    final MainWindow owner;
    
    /** The dialog to hide. */
    final JDialog dialog;

    /**
     * Instantiates a new CloseDialogListener.
     * @param pOwner the parent window
     * @param pDialog the parent dialog
     */
    CloseDialogListener(final MainWindow pOwner, final JDialog pDialog) {
        owner = pOwner;
        dialog = pDialog;
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
        dialog.setVisible(false);
    }
}
