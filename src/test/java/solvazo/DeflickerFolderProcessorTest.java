package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.ActionBase;
import unnamed.BackgroundTask;

class DeflickerFolderProcessorTest {

    private static final class Job extends ActionBase<Void, Void> {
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
        BackgroundTask saved = MainWindow.taskQueue.current;
        try {
            Job deflicker = new Job();
            Job earlierImport = new Job();
            earlierImport.cancel(true);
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

    // DngConversionTask converts each chosen folder in place: one without photos is passed over
    @Test
    void aFolderWithoutPhotosIsConvertedToNothing(@TempDir Path dir) throws Exception {
        MainWindow window = MainWindowTest.window();
        Field field = MainWindow.class.getField("statusLabel");
        field.setAccessible(true);
        field.set(window, new javax.swing.JLabel());
        File folder = dir.toFile();

        new DeflickerFolderProcessor(window).convertInPlace(folder, new Job());
        assertEquals(0, folder.list().length);
    }
}
