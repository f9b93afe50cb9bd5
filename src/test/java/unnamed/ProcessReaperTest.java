package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

// the reaper of started processes: its shutdown hook stands while it holds a process; taken off with the
// last one, the hook runs disabled and leaves the process alone; run() destroys the processes it holds
class ProcessReaperTest {

    @Test
    void hookGoesWithTheLastProcessAndRunDestroysTheHeldOnes() throws Exception {
        // sleep 30 outlives the test, so whether it is alive or gone shows what the reaper did.
        Process sleep = new ProcessBuilder("sleep", "30").start();
        try {
            ProcessReaper reaper = new ProcessReaper();
            assertTrue(reaper.addProcess(sleep));
            assertTrue(reaper.isHookInstalled());

            assertTrue(reaper.removeProcess(sleep));
            assertFalse(reaper.isHookInstalled());
            // Taking the process off must leave it running.
            assertTrue(sleep.isAlive());

            reaper.addProcess(sleep);
            reaper.run();
            // Waits at most 5 s for run() to end the process.
            assertTrue(sleep.waitFor(5, TimeUnit.SECONDS));
        } finally {
            // Ends the sleep even when an assertion failed; this has no effect on a process
            // already gone.
            sleep.destroyForcibly();
        }
    }
}
