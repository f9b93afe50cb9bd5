package solvazo.photo;

import solvazo.SolvaZoMain;

/**
 * Invoked asynchronously when a photo is ready to update the photo window GUI
 */
class PhotoReadyNotifier implements Runnable
{
  private final PhotoAdjustments photo;
  
  @Override
  public void run() 
  {
    SolvaZoMain.mainWindow.getSelectedPhotos().updateState(2);
  }
    
  PhotoReadyNotifier(final PhotoAdjustments photo) 
  {
    this.photo = photo;
  }
}
