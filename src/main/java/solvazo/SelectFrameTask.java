package solvazo;

/**
 * This class is used to update the photo previewer for a selected frame.
 */
class SelectFrameTask implements Runnable
{
  /** The variable that holds a reference to the instance of the main UI window */
  private final SolvaZoMain app;
  /** The video frame number that should be selected */
  private final int frame;

  /**
   * Creates a new instance of the object.
   * @param app The instance of SolvaZoMain class.
   * @param frame The number of the video frame to be selected and shown.
   */
  SelectFrameTask(SolvaZoMain app, int frame)
  {
    this.app = app;
    this.frame = frame;
  }
  
  /**
   * This method is called by the platform to do the actual work.
   */
  @Override
  public void run()
  {
    SolvaZoMain.mainWindow.getSelectedPhotos().updateState(frame);
    
    SolvaZoMain.mainWindow.refreshView();
  }
}
