package solvazo;

import java.awt.Cursor;
import java.io.File;

import solvazo.settings.RenderPreset;

import unnamed.TextDecoder;

/**
 * This task updates the file chooser dialog.
 */
class FileChooserUpdater implements Runnable
{
  /** Holds the reference to the file to select */
  private final File file;
  /** A pointer to the instance of MainWindow object */
  private final MainWindow owner;    
  
  /**
   * Creates a new instance of task object for selecting an item in the file chooser in user interface.
   * @param owner Parent UI window object pointer
   * @param file The file to select in the file chooser.
   */
  FileChooserUpdater(MainWindow owner, File file)
  {
    this.owner = owner;
    this.file = file;
  }
  
  /**
   * The implementation of the required "Runnable" interface "run()" method.
   */
  @Override
  public void run()
  {
    owner.fileChooser.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    
    Logger.info(TextDecoder.decode(""));

    if (file != null)
    {
      owner.fileChooser.setSelectedFile(file);
      owner.fileChooser.getUI().ensureFileIsVisible(owner.fileChooser, file);
    }
    
    owner.fileChooser.invalidate();
    owner.fileChooser.revalidate();
    owner.fileChooser.validate();

    Logger.info(RenderPreset.decodeText(""));
  }
}
