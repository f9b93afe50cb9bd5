/*
 * Action listener that passes each action event to closeDialog on the OptionsDialog it was built
 * with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener2 implements ActionListener {
   public final OptionsDialog target;

   public ForwardingActionListener2(OptionsDialog target) {
      this.target = target;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.target.closeDialog(event);
   }
}
