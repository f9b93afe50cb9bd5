/*
 * TaskTableModel turns a TaskQueue into table rows: the queue's current task becomes row 0 and the
 * queued tasks follow in their enqueue order. Column 0 holds the task object itself. Removing a
 * task shifts the rows after it up by one, and a cancelled current task takes no row.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import unnamed.BackgroundTask;
import unnamed.TaskQueue;

class TaskTableModelTest {

    /**
     * The task only returns its name and is never started here; the rows are checked by identity,
     * with assertSame.
     */
    private static BackgroundTask<String, Void> task(String name) {
        return new BackgroundTask<String, Void>(name, "", true) {
            @Override
            protected String doInBackground() {
                return name;
            }
        };
    }

    // the window's task list: the running task first, then the queued ones; a cancelled one goes from the list
    @Test
    void listsTheRunningTaskBeforeTheQueuedOnes() {
        TaskQueue queue = new TaskQueue();
        BackgroundTask<String, Void> running = task("running");
        BackgroundTask<String, Void> first = task("first");
        BackgroundTask<String, Void> second = task("second");
        // Assigning current directly fills the running slot without running the task.
        queue.current = running;
        queue.enqueue(first);
        queue.enqueue(second);
        TaskTableModel model = new TaskTableModel(queue);

        assertEquals(3, model.getRowCount());
        assertSame(running, model.getValueAt(0, 0));
        assertSame(first, model.getValueAt(1, 0));
        assertSame(second, model.getValueAt(2, 0));

        // Once first is removed, second moves up from row 2 to row 1, and the count drops from 3
        // to 2.
        model.removeTask(first);
        assertEquals(2, model.getRowCount());
        assertSame(second, model.getValueAt(1, 0));
    }

    // an idle queue shows no rows
    @Test
    void idleQueueHasNoRows() {
        TaskQueue queue = new TaskQueue();
        BackgroundTask<String, Void> done = task("done");
        // Cancelling the task before it becomes current makes the model treat the slot as empty;
        // with nothing queued, that gives 0 rows.
        done.cancel(true);
        queue.current = done;
        assertEquals(0, new TaskTableModel(queue).getRowCount());
    }
}
