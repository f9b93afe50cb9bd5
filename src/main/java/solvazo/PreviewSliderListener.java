package solvazo;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener class that listens to image preview thumbnail slider events.
 */
class PreviewSliderListener implements ChangeListener
{
  /** The reference to the instance of the class that created this listener */
  final MainWindow owner;
  
  /**
   * Called by the slider when it changes its value.
   * @param e The ChangeEvent object.
   */
  @Override
  public void stateChanged(final ChangeEvent e)
  {
    final JSlider slider = (JSlider) e.getSource();
    final int frame;
    
    if (!owner.isUpdating())
    {      
      frame = slider.getValue();
      if (owner.isMultiSelect())
      {
        int selRows[] = owner.table.getSelectedRows();
        boolean found = false;
        for (int i=0; i < selRows.length; i++)
        {
          if (frame == selRows[i])
          {
            found = true;
            break;
          }
        }
        if (!found) return;  // Ignore the event if the selected rows don't contain the current frame
      }
       
      if (SwingUtilities.isEventDispatchThread())
      {
        owner.selectFrame(frame);
      }
      else
      {
        Runnable runner = new SelectIndexTask(this, frame);
        
        SwingUtilities.invokeLater(runner); 
      }
    }
  }

  PreviewSliderListener(MainWindow owner)
  {
    this.owner = owner;
  }
}
