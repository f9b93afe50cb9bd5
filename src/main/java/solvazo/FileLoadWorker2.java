/*
 * Background task that deletes a directory through the owner controller. When it finishes, it
 * refreshes the folder chooser if the deletion succeeded, or logs a warning if not. In either case
 * it then shows the updated photo count and resets the progress display.
 */
package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.TaskTexts;

class FileLoadWorker2 extends ActionBase<String, Void> 
{
	final File file;
	/**
	 * Starts true and is overwritten by doInBackground; done reads it afterwards, relying on the
	 * worker running done after the background step ends.
	 */
	boolean success = true;
    @Override
    protected void done()
    {
        if( success )
        {
            owner.folderChooser.refresh();
        }
        else
        {
            Logger.warn( com.drew.metadata.gif.nUl.K( "" ) );
        }
        owner.window.showPhotoCount( owner.countPhotoFiles() );
        owner.window.setProgress( TaskTexts.decode( "" ), "", 0, 0 );
    }
    @Override
    protected String doInBackground()
    {
        success = owner.deleteDirectory( file );
        return TaskTexts.decode( "" );
    }
	final TimelapseController owner;
	FileLoadWorker2(TimelapseController a, String title, String text, boolean flag, File file)
	{
		super(title, text, flag);
		owner = a;
		this.file = file;
	}
}
