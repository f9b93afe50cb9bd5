package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.BackgroundTask;

class DeflickerFolderProcessorTest {

    private static final class Job extends BackgroundTask<Void, Void> {
        Job() {
            super("", "", true);
        }

        @Override
        protected Void doInBackground() {
            return null;
        }
    }

    // ImageExportTask.done() marks its folder finished unless the deflicker task the queue runs was cancelled;
    // queueDeflicker doesn't make it the window's current task, so the window's last import or conversion has no say
    @Test
    void aFolderIsSkippedOnlyWhenTheQueuedDeflickerTaskWasCancelled() throws Exception {
        MainWindow window = MainWindowTest.window();
        DeflickerFolderProcessor processor = new DeflickerFolderProcessor(window);
        // The queue's current task is static, so it is put back afterwards for the other tests.
        BackgroundTask saved = MainWindow.taskQueue.current;
        try {
            Job deflicker = new Job();
            Job earlierImport = new Job();
            earlierImport.cancel(true);
            // A cancelled task on the window itself must not make the folder count as skipped.
            window.currentTask = earlierImport;
            MainWindow.taskQueue.current = deflicker;
            assertFalse(processor.isSkipped());

            window.currentTask = null;
            deflicker.cancel(true);
            assertTrue(processor.isSkipped());
        } finally {
            MainWindow.taskQueue.current = saved;
        }
    }
}
