/*
 * Runnable that refreshes column 2 of the owner's photo table model and then updates the owner's
 * status display.
 */
package solvazo;

class ProgressResetTask implements Runnable {
    final SaveImageTask task;

    ProgressResetTask(SaveImageTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        ((PhotoTableModel) this.task.owner.table.getModel()).refreshColumn(2);
        this.task.owner.updateStatus();
    }
}
