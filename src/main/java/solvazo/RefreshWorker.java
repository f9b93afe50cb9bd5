/*
 * Reloads the window's photos in the action's doInBackground step and returns a fixed result text.
 */
package solvazo;

import unnamed.ActionBase;
import unnamed.cR;

class RefreshWorker extends ActionBase<String, Void>
{

    final MainWindow owner;

    RefreshWorker(MainWindow aThis, String aTaskDescription, String aProgressMessage, boolean aDeterminate)
    {
        super(aTaskDescription, aProgressMessage, aDeterminate);
        this.owner = aThis;
    }

    @Override
    protected String doInBackground()
    {
        owner.reloadPhotos();
        return cR.K("");
    }
}
