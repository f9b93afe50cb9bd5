/*
 * Tests that a BackgroundWorker runs compute away from the event thread and delivers published
 * chunks, progress and the final result or exception to callbacks on the Swing event thread.
 * Summer records what each callback receives and releases a latch from onComplete, which the test
 * thread waits on. The second test also checks that publish and setProgress refuse calls made from
 * the test thread before start.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BackgroundWorkerTest {

    /**
     * Adds 1 to 4, publishing each term and setting progress to 25, 50, 75 and 100 as it goes,
     * then either returns 10 or throws after the last step.
     */
    static class Summer extends BackgroundWorker<Integer, Integer> {
        /**
         * onComplete counts this down once, so await returns only after the final callback has
         * run.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<Integer> published = new ArrayList<>();
        int lastProgress = -1;
        Integer result;
        Exception error;
        /**
         * Starts true and is ANDed in every callback, so one callback off the event thread leaves
         * it false for good.
         */
        boolean onEdt = true;
        final boolean fail;

        Summer(boolean fail) { this.fail = fail; }

        @Override
        public Integer compute() throws Exception {
            int sum = 0;
            for (int i = 1; i <= 4; i++) {
                sum += i;
                publish(i);
                setProgress(i * 25);
            }
            // The failure comes after every publish and progress step, so the error path still
            // runs those callbacks first.
            if (fail) {
                throw new IllegalStateException("boom");
            }
            return sum;
        }

        @Override
        public void onPublished(List<Integer> chunks) {
            onEdt &= SwingUtilities.isEventDispatchThread();
            published.addAll(chunks);
        }

        @Override
        public void onProgress(int progress) {
            onEdt &= SwingUtilities.isEventDispatchThread();
            lastProgress = progress;
        }

        @Override
        public void onComplete(Integer r, Exception e, boolean cancelled) {
            onEdt &= SwingUtilities.isEventDispatchThread();
            result = r;
            error = e;
            done.countDown();
        }
    }

    @Test
    void runsOnItsThreadAndReportsOnTheEventThread() throws Exception {
        Summer w = new Summer(false);
        w.start();
        assertTrue(w.done.await(5, TimeUnit.SECONDS));
        // Waits until the events queued before this point have run on the event thread, so the
        // fields those callbacks wrote are visible to the assertions below.
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals(10, w.result);
        assertNull(w.error);
        // Chunks may arrive grouped in one list, but the combined list keeps their order and loses
        // none.
        assertEquals(List.of(1, 2, 3, 4), w.published);
        // 100 is the last progress set, 4 * 25.
        assertEquals(100, w.lastProgress);
        assertTrue(w.onEdt);
        assertTrue(w.isFinished());
        assertFalse(w.isRunning());
    }

    @Test
    void handsOverTheFailureAndRefusesCallsFromOtherThreads() throws Exception {
        Summer w = new Summer(true);
        // Called from the test thread rather than from compute, publish throws.
        assertThrows(UnsupportedOperationException.class, () -> w.publish(1));
        assertThrows(UnsupportedOperationException.class, () -> w.setProgress(1));
        w.start();
        assertTrue(w.done.await(5, TimeUnit.SECONDS));

        assertNull(w.result);
        // The exception thrown by compute reaches onComplete as it was, with a null result.
        assertSame(IllegalStateException.class, w.error.getClass());
    }
}
