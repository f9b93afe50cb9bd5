/*
 * Checks TaskPool, which spreads submitted tasks over a fixed number of workers chosen by an
 * index. The first test checks the order of tasks on one worker and the counts once finish
 * returns. The second checks that drain with cancelling stops queued tasks before they run. Step
 * writes its name into a log shared across threads, so the log records which tasks ran and in what
 * order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class TaskPoolTest {

    static class Step extends ActionBase<String, Void> {
        final List<String> log;

        Step(String name, List<String> log) {
            super(name, null, true);
            this.log = log;
        }

        @Override
        protected String doInBackground() {
            log.add(getTaskName());
            // The step marks itself finished before it returns its name.
            setFinished(true);
            return getTaskName();
        }
    }

    @Test
    void runsTheTasksOfEachWorkerInOrderAndFinishes() {
        // Workers add to the log from their own threads, so a copy-on-write list keeps the adds
        // and reads consistent.
        List<String> log = new CopyOnWriteArrayList<>();
        TaskPool pool = new TaskPool("test", 2);
        for (int i = 0; i < 6; i++) {
            pool.submit(new Step("t" + i, log), i);
        }
        assertEquals(6, pool.countQueued());
        // finish(true) returns true here only after all six steps have logged, as the size check
        // below confirms.
        assertTrue(pool.finish(true));
        assertEquals(6, log.size());
        // worker 0 got t0, t2, t4 in this order
        assertTrue(log.indexOf("t0") < log.indexOf("t2") && log.indexOf("t2") < log.indexOf("t4"));
        assertEquals(0, pool.countPending());
    }

    @Test
    void drainWithCancelRunsNothing() {
        List<String> log = new CopyOnWriteArrayList<>();
        TaskPool pool = new TaskPool("test", 1);
        Step first = new Step("a", log);
        pool.submit(first, 0);
        // submitFirst puts b ahead of a on worker 0; drain(true) then cancels both before either
        // runs, so the log stays empty.
        pool.submitFirst(new Step("b", log), 0);
        pool.drain(true);
        assertTrue(pool.awaitIdle(true));
        assertTrue(first.isCancelled());
        assertTrue(log.isEmpty());
    }
}
