package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This is used to keep main and preview sliders of main UI window in sync.
 */
class SliderSyncListener5 implements ChangeListener
{
  /** The reference to the instance of the class that created this listener */
  private final MainWindow owner;
  
  SliderSyncListener5(MainWindow owner)
  {
    this.owner = owner;
  }
  
  /**
   * Called by the slider when it changes its value.
   * @param e The ChangeEvent object.
   */
  @Override
  public void stateChanged(final ChangeEvent e)
  {
    final JSlider slider0 = (JSlider) e.getSource();
    final JSlider slider1 = owner.getSettingsPanel().getSlider();
    
    if (slider0.getValue() != slider1.getValue())
    {
      slider1.setValue(slider0.getValue());
    }
  }
}
