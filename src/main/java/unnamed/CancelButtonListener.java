/*
 * Each public constructor sets one owner and leaves the other three null, and a click is routed to
 * the first owner that is not null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button of the program's dialogs: hands the click to the cancel method of the dialog
 * (or panel) it was made for.
 */
public class CancelButtonListener implements ActionListener {
    public final CompositionDialog compositionDialog;
    public final ImportDialog importDialog;
    public final ImageListPanel imageListPanel;
    public final FileChooserDialog2 chooserDialog;

    /**
     * Only the public constructors call this, so at most one of the four owners is non-null.
     */
    private CancelButtonListener(CompositionDialog compositionDialog, ImportDialog importDialog,
                                 ImageListPanel imageListPanel, FileChooserDialog2 chooserDialog) {
        this.compositionDialog = compositionDialog;
        this.importDialog = importDialog;
        this.imageListPanel = imageListPanel;
        this.chooserDialog = chooserDialog;
    }

    public CancelButtonListener(CompositionDialog owner) {
        this(owner, null, null, null);
    }

    public CancelButtonListener(ImportDialog owner) {
        this(null, owner, null, null);
    }

    public CancelButtonListener(ImageListPanel owner) {
        this(null, null, owner, null);
    }

    public CancelButtonListener(FileChooserDialog2 owner) {
        this(null, null, null, owner);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The checks run in field order, but with a single non-null owner the order does not
        // change which method runs.
        if (compositionDialog != null) {
            compositionDialog.closeDialog(e);
        } else if (importDialog != null) {
            importDialog.onCloseClicked(e);
        } else if (imageListPanel != null) {
            // closes with no snapshot chosen
            imageListPanel.onClose(e);
        } else if (chooserDialog != null) {
            // If the owner given to the constructor was null, no branch matches and the click is
            // ignored.
            chooserDialog.onCancel(e);
        }
    }
}
