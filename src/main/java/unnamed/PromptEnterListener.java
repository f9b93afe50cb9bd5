/*
 * Forwards every action event it receives, unchanged, to onEnter on the ValuePromptPanel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PromptEnterListener implements ActionListener {
  public final ValuePromptPanel target;
  
  public PromptEnterListener(ValuePromptPanel target) {
    this.target = target;
  }
  
  @Override
  public void actionPerformed(ActionEvent event) {
    this.target.onEnter(event);
  }
}
