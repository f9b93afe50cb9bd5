/*
 * Checks TaskQueue, a single worker that runs enqueued tasks in order. After each task the worker
 * waits until release is called or the pause given to the constructor runs out. The tests cover
 * running in order and waitIdle, the pause that release ends early, and looking up and cancelling
 * queued tasks by name.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class TaskQueueTest {

    static class Job extends BackgroundTask<String, Void> {
        final List<String> log;

        Job(String name, List<String> log) {
            super(name, null, true);
            this.log = log;
        }

        @Override
        protected String doInBackground() {
            log.add(getTaskName());
            return getTaskName();
        }
    }

    @Test
    void runsQueuedTasksInOrderAndWaitsUntilIdle() {
        List<String> log = new CopyOnWriteArrayList<>();
        // The short pause of 20 keeps this test quick. The second test uses 60000 so that only
        // release can move the worker on.
        TaskQueue queue = new TaskQueue(20);
        queue.enqueue(new Job("a", log));
        queue.enqueue(new Job("b", log));
        queue.start();
        queue.start(); // a second start keeps the one worker
        queue.waitIdle();
        assertEquals(List.of("a", "b"), log);
        assertFalse(queue.isBusy());
    }

    @Test
    void releaseLetsTheWorkerGoOnBeforeTheTimeout() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        TaskQueue queue = new TaskQueue(60000);
        queue.start();
        queue.enqueue(new Job("first", log));
        // Polling until the first job has logged ensures the second job is enqueued while the
        // worker is waiting after the first.
        while (log.isEmpty()) {
            Thread.sleep(5);
        }
        queue.enqueue(new Job("second", log));
        // The 200 sleep gives the worker time to run the second job. Only the missing release
        // keeps it at one entry.
        Thread.sleep(200);
        assertEquals(1, log.size(), "the worker waits for the release");
        queue.release();
        queue.waitIdle();
        assertEquals(List.of("first", "second"), log);
    }

    @Test
    void cancelAllAndNamesOfQueuedTasks() {
        List<String> log = new CopyOnWriteArrayList<>();
        TaskQueue queue = new TaskQueue();
        Job a = new Job("a", log);
        Job b = new Job("b", log);
        queue.enqueue(a);
        queue.enqueue(b);
        assertTrue(queue.hasTask("b"));
        assertSame(a, queue.findTask("a"));
        // cancelByName marks the named task cancelled. The size check after cancelAll shows both
        // tasks are gone from the queue.
        queue.cancelByName("a");
        assertTrue(a.isCancelled());
        queue.cancelAll();
        assertTrue(b.isCancelled());
        assertEquals(0, queue.getQueueSize());
        // The queue is started only after cancelling, so an empty log shows that cancelled tasks
        // are dropped and not run later.
        queue.start();
        queue.waitIdle();
        assertTrue(log.isEmpty(), "cancelled tasks don't run");
    }
}
