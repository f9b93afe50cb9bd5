/*
 * Two-column table model over a TaskQueue. Row 0 is the current task and the following rows are
 * the queued tasks; rows appear only while the queue is busy.
 */
package solvazo;

import javax.swing.table.AbstractTableModel;

import unnamed.BackgroundTask;
import unnamed.TaskQueue;
import unnamed.TaskStatusStrings;

/**
 * The Class TaskTableModel.
 */
public class TaskTableModel extends AbstractTableModel {
	private TaskQueue		  tasks;

	/**
	 * Remove task.
	 *
	 * @param item the item to remove
	 */
	public void removeTask(final BackgroundTask item) {
		tasks.queue.remove(item);
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public int getRowCount() {
		// Busy with 3 queued tasks gives 4 rows, busy with no queued array gives 1, and idle gives
		// 0.
		if (tasks.isBusy()) {
			if (tasks.getQueuedTasks() != null) {
				return tasks.getQueuedTasks().length + 1;
			}

			return 1;
		}

		return 0;
	}

	@Override
	public Object getValueAt(final int arg0, final int arg1) {
		BackgroundTask item = null;

		if (arg0 == 0) {
			item = tasks.getCurrent();
		} else if (tasks.getQueuedTasks() != null) {
			// Row n maps to queued entry n - 1, because row 0 holds the current task.
			item = (BackgroundTask) tasks.getQueuedTasks()[arg0 - 1];
		}

		if (item != null) {
			switch (arg1) {
				case 0:
					return item;
				case 1:
					return TaskStatusStrings.unscramble("");

				default:
					return null;
			}
		}

		return null;
	}

	/**
	 * Instantiates a new task table model.
	 *
	 * @param tasks the tasks
	 */
	public TaskTableModel(final TaskQueue tasks) {
		super();
		this.tasks = tasks;
	}
}
