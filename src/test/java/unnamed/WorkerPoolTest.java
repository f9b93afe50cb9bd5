/*
 * Checks that WorkerPool's instance runs SwingWorkers, that shutdown interrupts a running worker,
 * and that workers submitted after shutdown still run. Sleeper reports its start and its
 * interruption through latches, so the test waits for these events rather than relying on timing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import org.junit.jupiter.api.Test;

class WorkerPoolTest {

    static class Sleeper extends SwingWorker<Void, Void> {
        /**
         * started is counted down on entry to doInBackground; interrupted is counted down only
         * when the sleep is cut short.
         */
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch interrupted = new CountDownLatch(1);

        @Override
        protected Void doInBackground() {
            started.countDown();
            try {
                // Sleeps far longer than any wait in the test, so only an interrupt can end it
                // within the 5-second awaits.
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                // The interrupt is caught here and not rethrown, so this countdown is the only
                // sign that it happened.
                interrupted.countDown();
            }
            return null;
        }
    }

    static class Adder extends SwingWorker<Integer, Void> {
        @Override
        protected Integer doInBackground() {
            return 2 + 3;
        }
    }

    @Test
    void runsWorkersAndShutdownStopsTheRunningOnesButKeepsThePoolUsable() throws Exception {
        WorkerPool pool = WorkerPool.getInstance();
        Adder adder = new Adder();
        pool.submit(adder);
        assertEquals(5, adder.get(5, TimeUnit.SECONDS));

        Sleeper sleeper = new Sleeper();
        pool.submit(sleeper);
        // Waits until the worker is inside doInBackground, so shutdown meets a running worker
        // rather than a queued one.
        assertTrue(sleeper.started.await(5, TimeUnit.SECONDS));
        pool.shutdown();
        // Failing here means shutdown let the running worker keep sleeping.
        assertTrue(sleeper.interrupted.await(5, TimeUnit.SECONDS), "the running worker is interrupted");

        Adder after = new Adder();
        pool.submit(after);
        assertEquals(5, after.get(5, TimeUnit.SECONDS), "a new executor takes the next workers");
    }
}
