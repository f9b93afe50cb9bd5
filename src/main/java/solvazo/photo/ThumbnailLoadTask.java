/*
 * Builds a folder thumbnail off the UI thread and stores it in the main window's thumbnailCache
 * under the folder path. It takes the first file that RawSidecarFilter accepts and tries
 * loadImage, falling back to a 750x500 decode. Any exception, or an empty or unreadable listing,
 * caches the placeholder instead. done then repaints the panel so it picks up the cached image.
 */
package solvazo.photo;

import java.awt.image.BufferedImage;
import java.io.File;

import solvazo.Logger;
import solvazo.SolvaZoMain;

import unnamed.BackgroundTask;
import unnamed.Localizer;
import unnamed.MessageTexts;

/**
 * Class for thumbnail loading.
 */
class ThumbnailLoadTask extends BackgroundTask<String,Void> 
{ 
  private final BufferedImage placeholder;
  private final TimelapsePreviewPanel panel;
  private final File dir;
  
    ThumbnailLoadTask(final TimelapsePreviewPanel panel, final String title, final String text, final boolean cancelable, final File dir, final BufferedImage placeholder) 
    {
      super(title, text, cancelable);
      this.panel = panel;
      this.dir = dir;
      this.placeholder = placeholder;
    }
    
    @Override
    protected String doInBackground() 
    {
      PhotoAdjustments photo;
      
      // A fresh filter is used rather than getInstance, because its accepted flag latches after
      // the first match. In rawOnly mode that latch limits the listing to one file.
      RawSidecarFilter rsf = new RawSidecarFilter();
      rsf.setRawOnly(true);
      final File[] list = dir.listFiles(rsf);
      
      if (list != null && list.length > 0)
      {
        try 
        {
          photo = SolvaZoMain.getInstance().createPhoto(null, list[0], null);
          BufferedImage photoImage = photo.loadImage(list[0]);
          if (photoImage == null)
          {
            photo.decodeImage(SolvaZoMain.mainWindow.getPhotos(), 750, 500, false);
            photoImage = photo.getDecodedImage();
          }
          final Integer priority = (Integer) photo.getSetting(Localizer.translate(""));
          // A stored 50 gives 0.5f, and a missing value gives 0.01f. setAccelerationPriority
          // rejects values outside 0 to 1, so 150 throws, and the catch caches the placeholder.
          final float val = (priority != null) ? (float) priority / 100.0f : 0.01f;
          photoImage.setAccelerationPriority(val);
          SolvaZoMain.mainWindow.thumbnailCache.put(dir.getPath(), photoImage);
        }
        catch (Exception e)
        {
          SolvaZoMain.mainWindow.thumbnailCache.put(dir.getPath(), placeholder);
          Logger.logError("" + dir.getPath(), e);
        }
      }
      else
      {
          SolvaZoMain.mainWindow.thumbnailCache.put(dir.getPath(), placeholder);
      }
      
      return MessageTexts.decode("");
    }
    
    @Override
    protected void done() 
    {
      panel.repaint();
    }
}
