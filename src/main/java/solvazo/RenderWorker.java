/*
 * Swing worker that builds an import dialog for the owner window in the background. On completion,
 * it re-enables the run and cancel buttons and writes a log entry.
 */
package solvazo;

import javax.swing.SwingWorker;

import solvazo.settings.RenderPreset;

import unnamed.Delimiters;
import unnamed.ImportDialog;

class RenderWorker extends SwingWorker<String, Void> 
{
	final MainWindow owner;
    RenderWorker(MainWindow a)
	{
	    super();
		owner = a;
	}
    @Override
    protected void done()
    {
        owner.controls.runButton.setEnabled( true );
        owner.controls.cancelButton.setEnabled( true );
        Logger.log( Delimiters.decode( "" ) );
    }
    @Override
    protected String doInBackground()
    {
        // Stores the dialog in a static field of MainWindow, so the newest dialog replaces any
        // earlier one for every user of that field.
        MainWindow.importDialog = new ImportDialog( owner );
        return RenderPreset.decodeText( "" );
    }
}
