/*
 * Processes every item in the project model on a background task, updating progress and refreshing
 * after each one. done() then switches the view to mode 3. It also reloads the project when the
 * item list was empty at the time the task was built.
 */
package unnamed;

import solvazo.Logger;
import solvazo.Messages;

public class ProcessAllTask extends ActionBase<String, Void>
{

    public ProcessAllTask(ProjectController owner, String title, String description, boolean canCancel)
    {
        super(title, description, canCancel);
        this.owner = owner;
        // Captured once at construction. Items added later don't change whether done() reloads.
        wasEmpty = owner.model.getItems().isEmptyList();
    }

    @Override
    public String doInBackground()
    {
        try
        {
            // The size is re-read on each pass. The loop also stops on thread interruption or on
            // cancellation.
            for(int s_i = 0; s_i < owner.model.getItems().size() && !Thread.currentThread().isInterrupted() && !isCancelled(); s_i++)
            {
                final int c_i = s_i;
                owner.model.getItems().get(c_i).process();
                // The progress runs from 0 to size − 1. With three items it reports 0, 1 and 2,
                // each out of 2.
                owner.model.showProgress(TaskStrings.decode(""), Messages.translate(TaskText.decode("")), c_i, owner.model.getItems().size() - 1);
                owner.model.refresh();
            }
            // Resets the progress display to zero once the loop ends.
            owner.model.showProgress(TaskStrings.decode(""), "", 0, 0);
        }
        catch(Throwable e)
        {
            Logger.error(TaskText.decode(""), e);
        }
        return TaskStrings.decode("");
    }

    @Override
    public void done()
    {
        if(wasEmpty)
            owner.reload(true);
        owner.model.getView().setMode(3);
        owner.model.refresh();
    }

    public boolean wasEmpty;
    public final ProjectController owner;
}
