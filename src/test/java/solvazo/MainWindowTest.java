package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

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
import unnamed.ParamFiles;

// The window can't be built here: its labels reach SolvaZoMain, whose set-up loads a bundle by a hidden (empty)
// name. The edits below use none of what the constructor builds, so they run on a window made without it.
class MainWindowTest {

    private static MainWindow window() throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return (MainWindow) unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, MainWindow.class);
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
        MainWindow window = window();
        javax.swing.JTable table = new javax.swing.JTable(2, 20);
        Field field = MainWindow.class.getField("table");
        field.setAccessible(true);
        field.set(window, table);
        table.moveColumn(2, 15);
        assertEquals(2, window.getTableColumn(2).getModelIndex());
        assertEquals(15, window.getTableColumn(15).getModelIndex());
    }
}
