/*
 * Resets a processing task's frame controls. If the task came from the workflow, the frame is
 * marked busy, the steps are shown and the workflow toggle is selected. In every case the first
 * and second toggles end up cleared.
 */
package solvazo;

class WorkflowResetTask implements Runnable
{

    final ProcessTask owner;

    WorkflowResetTask(ProcessTask aThis)
    {
        this.owner = aThis;
    }

    @Override
    public void run()
    {
        if (owner.comingFromWorkflow)
        {
            owner.frame.setBusy(true);

            owner.frame.setStepsVisible(true);
            owner.frame.getControls().getWorkflowToggle().setSelected(true);
        }
        // Each toggle is changed only when it is selected, so a toggle that is already cleared
        // gets no needless setSelected call.
        if (owner.frame.getControls().getFirstToggle().isSelected())
        {
            owner.frame.getControls().getFirstToggle().setSelected(false);
        }

        if (owner.frame.getControls().getSecondToggle().isSelected())
        {
            owner.frame.getControls().getSecondToggle().setSelected(false);
        }
    }
}
