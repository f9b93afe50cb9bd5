package solvazo;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.jupiter.api.Test;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

// the play button starts a PlaybackTask on the rows to play (RenderActionListener); the task ends when they have
// played or it is cancelled
class PlaybackTaskTest {

    private static void set(MainWindow window, String name, Object value) throws Exception {
        Field field = MainWindow.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(window, value);
    }

    // a frame without a preview stops a pass, as a cancel does: a repeat of a pass that played nothing ends
    @Test
    void aRepeatedPlaybackEndsWhenAPassPlaysNoFrame() throws Exception {
        MainWindow window = MainWindowTest.window();
        set(window, "toolbar", new MainToolBar());
        set(window, "frameSlider", new FrameSlider(window, 0, 0, 0, 0));
        set(window, "playbackControl", new PlaybackControl(window));
        set(window, "previewPanel", new FrameView());
        window.photoList = new PhotoList();
        window.photoList.add(new PhotoAdjustments(""));

        PlaybackTask task = new PlaybackTask(new RenderActionListener(window), "", null, true, 0, 0, false, new int[] { 0 }, true, 1);
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> task.doInBackground());
    }
}
