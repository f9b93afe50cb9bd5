/*
 * Measures all of the window's photos through a private TaskPool, one ThumbnailTask per photo,
 * then waits for the pool to finish. If the pool reports failure, every photo's measured values
 * are cleared so that no partial set survives. Afterwards the photo list is refreshed, the
 * progress is reset and the window is redrawn.
 */
package solvazo;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

import solvazo.photo.PhotoAdjustments;

import unnamed.ActionBase;
import unnamed.TaskPool;

class PhotoProcessWorker extends ActionBase<String, Void>
{

    final MainWindow owner;

    PhotoProcessWorker(MainWindow aThis, String aTaskDescription, String aProgressMessage, boolean aDeterminate)
    {
        super(aTaskDescription, aProgressMessage, aDeterminate);
        this.owner = aThis;
    }

    @Override
    protected String doInBackground()
    {
        TaskPool localExecutor = new TaskPool();

        for (int i = 0; i < owner.getPhotos().size(); i++)
        {
            PhotoAdjustments photo = owner.getPhotos().get(i);

            ActionBase task = new ThumbnailTask(this,
                    de.schlichtherle.xml.Con.K(""), Messages.translate(FastByteArrayOutputStream.K("")), true, localExecutor,
                    photo);
            // Every submission carries the total photo count.
            localExecutor.submit(task, owner.getPhotos().size());
        }

        boolean failed=!localExecutor.finish(true);
        if (failed) {
            // clear the measured values of all photos
            for (int i = 0; i < owner.getPhotos().size(); i++) 
            {
                    PhotoAdjustments photo=owner.getPhotos().get(i);
                    // The cast to Double chooses the setter that takes a Double, so that null can
                    // be passed.
                    photo.setHighlightValue((Double)null);
                    photo.setMeanLuminance((Double)null);
                    photo.setDeflickerValueBoxed(null);
                    photo.setDeflickerTarget((Double)null);
            }
        }
        owner.getPhotos().refresh();
        owner.setProgress(de.schlichtherle.xml.Con.K(""),
                "", 0, 0);
        owner.refreshAll();

        return FastByteArrayOutputStream.K("");
    }
}
