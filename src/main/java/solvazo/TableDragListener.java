package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Mouse drag listener for the table used for range selection 
 */
class TableDragListener implements MouseMotionListener
{
  /** This needs to be set to the first row where the drag operation has started */
  private int anchorRow;
  /** A backpointer to the enclosing class */
  private final MainWindow owner;
  
  /**
   * Called when the mouse moves over the table while some mouse button is being held down.
   * @param e The 'MouseEvent' class instance that describes the event that triggered the call.
   */
  @Override
  public void mouseDragged(MouseEvent e) 
  {
    // Get the index of the current frame from the slider
    final int idx = owner.frameSlider.getValue();
        
    // Without Ctrl or Shift just follow the current frame
    if ((!e.isControlDown()) && (!e.isShiftDown()))
    {
      anchorRow = -1;
      // Scroll the table to the selected row
      owner.table.scrollRectToVisible(owner.table.getCellRect(idx, 0, true));
      // Change the state of the program to the selected frame
      owner.getSelectedPhotos().updateState(1);
      return;
    }
    
    // If the anchor row is not set - set one to the current frame
    if (anchorRow == -1)
    {
      anchorRow = owner.frameSlider.getValue();
    }
    else
    {
      // Select all the rows between the start row and the current one
      owner.table.getSelectionModel().setSelectionInterval(anchorRow, owner.frameSlider.getValue());
    }
  }

  /**
   * Not used: just present to satisfy the interface.
   * @param e The 'MouseEvent' class instance.
   */
  @Override
  public void mouseMoved(MouseEvent e) { }

  TableDragListener(MainWindow mw)
  {
    owner = mw;
    anchorRow = -1;
  }
}
