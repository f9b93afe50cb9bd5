/*
 * Forwards every action event it receives, unchanged, to onChooseFolder on the RenderDialog given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChooseFolderListener implements ActionListener {
  public final RenderDialog target;
  
  @Override
  public void actionPerformed(ActionEvent event) {
    this.target.onChooseFolder(event);
  }
  
  public ChooseFolderListener(RenderDialog target) {
    this.target = target;
  }
}
