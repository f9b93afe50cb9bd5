/*
 * Background action that runs through the owner's document items and reapplies each item's own
 * crop rectangle, reporting progress and marking the document dirty after each one. done then
 * optionally updates the owner's state, sets view mode 2 and marks the document dirty again.
 */
package unnamed;

import solvazo.Logger;
import solvazo.Messages;

public class ItemUpdateWorker extends ActionBase<String, Void>
{

    public final DeflickerAction owner;
    public boolean notifyWhenDone;
    
    public ItemUpdateWorker(DeflickerAction action, String _n, String _descr, boolean _enabled)
    {
        super(_n, _descr, _enabled);
        owner = action;
        // Taken once at construction, so changes to the items' active state made later do not
        // change whether done notifies the owner.
        notifyWhenDone = owner.document.getItems().isActive();
            
    }

    @Override
    public String doInBackground()
    {

        try
        {
            for (int x = 0; x < owner.document.getItems().size(); x++)
            {
                // Stopping early leaves the items already cropped in their changed state.
                if(Thread.currentThread().isInterrupted() || isCancelled())
                {
                    break;
                }
                int xc = x;
                // The four corners are read before applyCrop so the item's current crop area is
                // passed back in along with the whole item list.
                double tempc = owner.document.getItems().get(xc).getCropArea().getX1();
                double temp2 = owner.document.getItems().get(xc).getCropArea().getY1();
                double temp3 = owner.document.getItems().get(xc).getCropArea().getX2();
                double temp4 = owner.document.getItems().get(xc).getCropArea().getY2();

                owner.document.getItems().get(xc).applyCrop(owner.document.getItems(), tempc, temp2, temp3, temp4); 

                // The total is size minus one, so with 5 items progress runs 0 to 4 of 4 and
                // reaches full on the last item.
                owner.document.setProgress(WorkerStrings.decode(""),
                        Messages.translate(KeyStrings.decode("")),
                        xc, owner.document.getItems().size() - 1);
                
                owner.document.setDirty();
            }
            // Clears the progress display with 0 of 0 once the loop ends.
            owner.document.setProgress(WorkerStrings.decode(""),
                    "", 0, 0);

        }
        catch (Throwable e0)
        {

            // Any Throwable, including Errors, is logged here, so the method still returns its
            // result string.
            Logger.error(KeyStrings.decode(""), e0);
        }
        return WorkerStrings.decode("");
    }

    @Override
    public void done()
    {
        if (notifyWhenDone)
        {
            owner.updateState(true);
        }
        owner.document.getView().setMode(2);
        owner.document.setDirty();
    }


}
