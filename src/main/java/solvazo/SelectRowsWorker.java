/*
 * Rebuilds the table selection so that exactly the rows of included photos are selected. It relies
 * on table row i showing photo i.
 */
package solvazo;

import unnamed.ActionBase;
import unnamed.WA;

class SelectRowsWorker extends ActionBase<String, Void>
{

    final MainWindow owner;

    SelectRowsWorker(MainWindow aThis, String aTaskDescription, String aProgressMessage, boolean aDeterminate)
    {
        super(aTaskDescription, aProgressMessage, aDeterminate);
        this.owner = aThis;
    }

    @Override
    protected String doInBackground()
    {
        // Clearing first drops the rows of photos that are no longer included. Each included row
        // is then added as its own one-row interval.
        owner.table.clearSelection();
        for (int i = 0; i < owner.photoList.size(); i++)
        {
            if (owner.photoList.get(i).isIncluded())
            {
                owner.table.addRowSelectionInterval(i, i);
            }
        }
        return WA.K("");
    }
}
