package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import unnamed.BeanModel;
import unnamed.ImportDialog;
import unnamed.ParamFiles;

// The window can't be built here: its labels reach SolvaZoMain, whose set-up loads a bundle by a hidden (empty)
// name. The edits below use none of what the constructor builds, so they run on a window made without it.
public class MainWindowTest {

    static MainWindow window() throws Exception {
        return allocate(MainWindow.class);
    }

    // an object of the type made without its constructor
    private static <T> T allocate(Class<T> type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return type.cast(unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, type));
    }

    // a window whose photo table is the given one
    public static MainWindow window(javax.swing.JTable table) throws Exception {
        MainWindow window = window();
        Field field = MainWindow.class.getField("table");
        field.setAccessible(true);
        field.set(window, table);
        return window;
    }

    // VersionCheckWorker offers the newer DNG converter when the version on the web parses to the larger number
    // than the installed one: versions of more or fewer parts compare as versions
    @Test
    void aNewerVersionParsesToTheLargerNumberWhateverItsNumberOfParts() throws Exception {
        MainWindow window = window();
        assertTrue(window.parseVersion("15.3") > window.parseVersion("15.2.1"));
        assertTrue(window.parseVersion("16.0") > window.parseVersion("15.2.0.1470"));
        assertEquals(window.parseVersion("15.2"), window.parseVersion("15.2.0"));
    }

    // SaveImageTask and EditApplier write a frame's settings through saveImage: to the file createPhoto names for
    // them, as convert does, leaving the image as it is
    @Test
    void saveImageWritesTheSettingsFileAndLeavesTheImage(@TempDir Path dir) throws Exception {
        File image = dir.resolve("frame.jpg").toFile();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", image);
        PhotoAdjustments photo = new PhotoAdjustments(dir.toString());
        photo.setFile(image);
        photo.setTargetFileName("frame");
        XMPMeta settings = XMPMetaFactory.create();
        settings.setProperty(XMPConst.NS_XMP, "Label", "keyframe");
        photo.setSettingsDocument(settings);

        window().saveImage(photo, true);
        assertNotNull(ImageIO.read(image));
        image.setLastModified(dir.resolve("frame").toFile().lastModified() - 10000);
        assertEquals("keyframe", ParamFiles.load(image).getPropertyString(XMPConst.NS_XMP, "Label"));
    }

    // PhotoEditPanel (the following key frames) and EditApplier hand a photo the settings of another one; the
    // photo keeps its own file name and capture columns
    @Test
    void aChangeTakenFromAnotherPhotoCopiesItsSettingsOnly(@TempDir Path dir) throws Exception {
        PhotoAdjustments source = new PhotoAdjustments(dir.toString());
        source.setFile(dir.resolve("a.jpg").toFile());
        source.setValue(PhotoAdjustments.CAPTURE_TIME_COLUMN, "10:00:00");
        source.setValue(PhotoAdjustments.rangeStart, 0.5);
        PhotoAdjustments target = new PhotoAdjustments(dir.toString());
        target.setFile(dir.resolve("b.jpg").toFile());
        target.setValue(PhotoAdjustments.CAPTURE_TIME_COLUMN, "10:00:05");

        MainWindow window = window();
        window.setUndoSuppressed(true);
        window.recordChange(target, source, false);
        assertEquals(0.5, target.getValue(PhotoAdjustments.rangeStart));
        assertEquals("b.jpg", target.getValue(PhotoAdjustments.FILE_TITLE_COLUMN));
        assertEquals("10:00:05", target.getValue(PhotoAdjustments.CAPTURE_TIME_COLUMN));
    }

    // the header's mouse adapter and the key frame steps ask for the column of a model index (after
    // convertColumnIndexToModel); a column the user has dragged elsewhere is still found
    @Test
    void aTableColumnIsFoundByItsModelIndexAfterTheColumnsWereMoved() throws Exception {
        javax.swing.JTable table = new javax.swing.JTable(2, 20);
        MainWindow window = window(table);
        table.moveColumn(2, 15);
        assertEquals(2, window.getTableColumn(2).getModelIndex());
        assertEquals(15, window.getTableColumn(15).getModelIndex());
    }

    // MainWindow.currentColumn is a model index (WindowHolder takes the offset of the value columns from it for
    // applyToColumn): sizing a column to its values and editing a row reach that column after the columns were moved
    @Test
    void theCurrentColumnIsSizedAndEditedByItsModelIndexAfterTheColumnsWereMoved() throws Exception {
        javax.swing.JTable table = new javax.swing.JTable(2, 20);
        MainWindow window = window(table);
        table.setValueAt("a value far wider than the standard width of a column", 0, 2);
        table.moveColumn(2, 15);
        int standard = window.getTableColumn(3).getPreferredWidth();
        try {
            MainWindow.currentColumn = 2;
            window.adjustColumn(MainWindow.currentColumn, false);
            assertTrue(window.getTableColumn(2).getPreferredWidth() > standard);
            assertEquals(standard, window.getTableColumn(3).getPreferredWidth());

            window.editRow(1);
            assertEquals(2, table.convertColumnIndexToModel(table.getEditingColumn()));
        } finally {
            MainWindow.currentColumn = -1;
        }
    }

    // SelectionMouseAdapter and SelectionDragListener ask interpolateGaps() on every press, drag and release and
    // edit the frame's reference area when it answers false: asking changes no frame, and an idle window with two
    // or more frames lets the area be drawn
    @Test
    void thePreviewAsksBeforeItEditsTheReferenceAreaAndChangesNoFrame() throws Exception {
        MainWindow window = window();
        window.photoList = new PhotoList();
        for (int i = 0; i < 3; i++) {
            window.photoList.add(new PhotoAdjustments(""));
        }
        window.photoList.get(0).setValue(PhotoAdjustments.rangeStart, 0.5);

        assertFalse(window.interpolateGaps());
        assertNull(window.photoList.get(1).getValue(PhotoAdjustments.rangeStart));
        window.processing = true;
        assertTrue(window.interpolateGaps());
    }

    // ModeToggleListener leaves the window with setActive(false) after every switch into or out of photo mode (and
    // PhotoEditPanel's close button does the same), and PlaybackTask plays in photo mode; FileChangeListener's
    // setSaving(true) is never undone when the user keeps the folder or saves (MoveFileTask ends with setBusy(false)):
    // the play and render buttons stay usable after both
    @Test
    void aSwitchOfModeOrAKeptFolderLeavesThePlayAndRenderButtonsEnabled() throws Exception {
        MainWindow window = window();
        for (Field field : MainWindow.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) || field.get(window) != null) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == FrameSlider.class) {
                field.set(window, new FrameSlider(window, 0, 0, 0, 0));
            } else if (type == MainToolBar.class || type == javax.swing.JButton.class || type == javax.swing.JToggleButton.class) {
                field.set(window, type.getConstructor().newInstance());
            }
        }
        window.photoList = new PhotoList();
        window.photoList.add(new PhotoAdjustments(""));

        window.setActive(false);
        assertTrue(window.renderToggle.isEnabled());
        assertTrue(window.renderButton.isEnabled());
        window.setSaving(true);
        assertTrue(window.renderToggle.isEnabled());
    }

    // UiRefreshTask calls refreshMaskState when it has changed the project's mask setting, and shows the mask version
    // on the mask label itself (right after it, in refreshStatus): the mask box follows the setting, the label keeps
    // the version
    @Test
    void theMaskStateMovesTheMaskBoxAndLeavesTheVersionOnTheLabel() throws Exception {
        MainWindow window = window();
        javax.swing.JLabel label = new javax.swing.JLabel();
        javax.swing.JCheckBox box = new javax.swing.JCheckBox();
        Object[][] fields = {{"maskLabel", label}, {"maskBox", box}, {"icons", new IconSet()}};
        for (Object[] field : fields) {
            Field f = MainWindow.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(window, field[1]);
        }
        javax.swing.Icon version = new javax.swing.ImageIcon(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB));
        label.setIcon(version);
        window.photoList = new PhotoList();
        window.photoList.getProjectSettings().setMaskEnabled(1);

        window.refreshMaskState();
        assertTrue(box.isSelected());
        assertEquals(version, label.getIcon());
    }

    // PhotoLoadWorker.done, ApplyMaskTask and ApplyMaskWorker end the progress and then show the frame count on the
    // status line (SolvaZoMain.interpolateGaps a status of its own): the end of the progress doesn't wipe it afterwards
    @Test
    void theStatusShownAfterTheProgressEndedStays() throws Exception {
        MainWindow window = window();
        Field field = MainWindow.class.getField("statusLabel");
        field.setAccessible(true);
        field.set(window, new javax.swing.JLabel());
        window.photoList = new PhotoList();
        window.photoList.add(new PhotoAdjustments(""));
        window.photoList.add(new PhotoAdjustments(""));

        window.setProgress("", "", 1, 2);
        window.setProgress("", "", 0, 0);
        window.updateStatus();
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        assertEquals("2", window.statusLabel.getText());
    }

    // ImportDialog puts the date of the imported photos before the subfolder's name: the day they were taken on
    @Test
    void theImportSubfolderIsPrefixedWithTheCaptureDate(@TempDir Path dir) throws Exception {
        File file = dir.resolve("a.jpg").toFile();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", file);
        Process p = new ProcessBuilder("exiftool", "-q", "-overwrite_original", "-DateTimeOriginal=2021:06:30 21:15:07",
                file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        java.util.Vector<File> files = new java.util.Vector<File>();
        files.add(file);

        assertEquals("2021-06-30_", window().computeSubfolderPrefix(files));
    }

    // ProcessTask imports the files chosen in the import dialog; the dialog can be used again when the import failed
    @Test
    void aFailedImportLeavesTheImportDialogUsable(@TempDir Path dir) throws Exception {
        File file = dir.resolve("a.jpg").toFile();
        file.createNewFile();
        ImportDialog saved = MainWindow.importDialog;
        ImportDialog dialog = allocate(ImportDialog.class);
        set(dialog, "importButton", new javax.swing.JButton());
        set(dialog, "sourceTabs", new javax.swing.JTabbedPane());
        set(dialog, "sourcePathField", new javax.swing.JTextField());
        set(dialog, "destPathField", new javax.swing.JTextField());
        dialog.sourceChooser = allocate(Chooser.class);
        dialog.destChooser = dialog.sourceChooser;
        dialog.busy = true;
        java.util.Vector<File> files = new java.util.Vector<File>();
        files.add(file);
        try {
            MainWindow.importDialog = dialog;
            // the destination lies below a file, so its folder can't be made
            MainWindow window = window();
            Field label = MainWindow.class.getField("statusLabel");
            label.setAccessible(true);
            label.set(window, new javax.swing.JLabel());
            new ProcessTask(window, "", "", false, files, new File(file, "out"), false, false, false, false, 0, false)
                    .doInBackground();
            assertFalse(dialog.busy);
        } finally {
            MainWindow.importDialog = saved;
        }
    }

    // a folder chooser that is only switched on and off
    private static final class Chooser extends BeanModel {
        Chooser() {
            super("");
        }

        @Override
        public void setEnabled(boolean enabled) {
        }
    }

    private static void set(ImportDialog dialog, String name, Object value) throws Exception {
        Field field = ImportDialog.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(dialog, value);
    }
}
